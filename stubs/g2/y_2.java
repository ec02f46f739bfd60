// Stand-in for the player's playlist item snapshot (MediaSourceHolderSnapshot): uid and current timeline.
package g2;

public final class y_2 {
    public final Object a;
    public A0_2 b;

    public y_2(Object uid, A0_2 timeline) {
        a = uid;
        b = timeline;
    }
}
