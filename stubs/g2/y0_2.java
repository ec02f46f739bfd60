// Stand-in for the player library's timeline period (Timeline.Period).
package g2;

public final class y0_2 {
    public Object A;
    public long E;

    public y0_2() {
    }

    public y0_2(Object uid, long positionInWindowUs) {
        A = uid;
        E = positionInWindowUs;
    }
}
