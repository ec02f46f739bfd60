// Stand-in for the player's playlist item snapshot (MediaSourceHolderSnapshot): uid and current timeline.
package g2;

public final class MediaSourceHolderSnapshot {
    public final Object a;
    public Timeline b;

    public MediaSourceHolderSnapshot(Object uid, Timeline timeline) {
        a = uid;
        b = timeline;
    }
}
