// Stand-in for the player library's pre-acquired DRM session reference (PreacquiredSessionReference).
package l2;

public final class PreacquiredSessionReference {
    public final Object A;
    public DrmSession B;
    public boolean C;
    public final DefaultDrmSessionManager D;

    public PreacquiredSessionReference(DefaultDrmSessionManager manager, Object eventDispatcher) {
        D = manager;
        A = eventDispatcher;
    }
}
