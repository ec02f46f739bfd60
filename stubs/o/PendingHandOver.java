// Stand-in for a library's pending hand-over: the receiver and the key a list is delivered under.
package o;

public final class PendingHandOver {
    public final Object b;
    public final Object c;

    public PendingHandOver(Object receiver, Object key) {
        b = receiver;
        c = key;
    }
}
