// Stand-in for the player library's playlist timeline (PlaylistTimeline) made of its items' timelines.
package g2;

public final class q0_2 extends A0_2 {
    public final A0_2[] H;

    public q0_2(A0_2... timelines) {
        H = timelines;
        for (A0_2 timeline : timelines) G.addAll(timeline.G);
    }
}
