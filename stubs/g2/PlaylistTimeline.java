// Stand-in for the player library's playlist timeline (PlaylistTimeline) made of its items' timelines.
package g2;

public final class PlaylistTimeline extends Timeline {
    public final Timeline[] H;

    public PlaylistTimeline(Timeline... timelines) {
        H = timelines;
        for (Timeline timeline : timelines) G.addAll(timeline.G);
    }
}
