package music;

/** Stream filter; kind 2 keeps Boolean values (the shuffle flag among the playback-state extras). */
public final class ShuffleFilter implements s1.Predicate {
    public final int kind;

    public ShuffleFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return kind == 2 && value instanceof Boolean;
    }
}
