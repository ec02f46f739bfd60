// Stand-in for the stream library's safe predicate (Predicate.Util.safe): a value whose test throws is rejected.
package s1;

public final class SafePredicate implements Predicate {
    public final Predicate a;

    public SafePredicate(Predicate predicate) {
        a = predicate;
    }

    @Override
    public boolean test(Object value) {
        try {
            return a.test(value);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
