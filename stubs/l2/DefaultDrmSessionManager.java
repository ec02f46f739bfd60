// Stand-in for the player library's DRM session manager (DefaultDrmSessionManager): acquired sessions and pre-acquired references.
package l2;

import android.os.Looper;
import g2.Format;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DefaultDrmSessionManager {
    public final List<DrmSession> L = new ArrayList<>();
    public final Set<PreacquiredSessionReference> M = new HashSet<>();
    public int O;
    public Looper S;

    public DrmSession b(Looper playbackLooper, Object eventDispatcher, Format format, boolean shouldReleasePreacquired) {
        DrmSession session = new DrmSession(playbackLooper, format);
        L.add(session);
        return session;
    }
}
