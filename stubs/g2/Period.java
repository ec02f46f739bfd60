// Stand-in for the player library's timeline period (Timeline.Period).
package g2;

public final class Period {
    public Object A;
    public long E;

    public Period() {
    }

    public Period(Object uid, long positionInWindowUs) {
        A = uid;
        E = positionInWindowUs;
    }
}
