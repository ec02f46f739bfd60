// Stand-in for the player library's DRM session (DrmSession) acquired for a format.
package l2;

import android.os.Looper;
import g2.H_2;

public final class DrmSession {
    public final Looper a;
    public final H_2 b;

    public DrmSession(Looper playbackLooper, H_2 format) {
        a = playbackLooper;
        b = format;
    }
}
