// Stand-in for the player library's renderer event dispatcher (VideoRendererEventListener.EventDispatcher): its listener.
package W3;

public final class VideoEventDispatcher {
    public final Object C;

    public VideoEventDispatcher(Object listener) {
        C = listener;
    }
}
