// Stand-in for the player library's pre-acquired DRM session reference (PreacquiredSessionReference).
package l2;

public final class c_2 {
    public final Object A;
    public DrmSession B;
    public boolean C;
    public final d_2 D;

    public c_2(d_2 manager, Object eventDispatcher) {
        D = manager;
        A = eventDispatcher;
    }
}
