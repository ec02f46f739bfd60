// Stand-in for the player library's video size event sent to player listeners.
package g2;

import Y2.ListenerSet;
import Z2.VideoSize;

public final class VideoSizeEvent implements ListenerSet.Event {
    public final VideoSize a;

    public VideoSizeEvent(VideoSize videoSize) {
        a = videoSize;
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).H(a);
    }
}
