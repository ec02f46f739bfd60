// Stand-in for the player library's DRM session (DrmSession) acquired for a format.
package l2;

import android.os.Looper;
import g2.Format;

public final class DrmSession {
    public final Looper a;
    public final Format b;

    public DrmSession(Looper playbackLooper, Format format) {
        a = playbackLooper;
        b = format;
    }
}
