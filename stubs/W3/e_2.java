// Stand-in for the player library's renderer event dispatcher (VideoRendererEventListener.EventDispatcher): its listener.
package W3;

public final class e_2 {
    public final Object C;

    public e_2(Object listener) {
        C = listener;
    }
}
