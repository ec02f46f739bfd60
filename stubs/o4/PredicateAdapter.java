// Stand-in for a library's predicate adapter: kind 1 keeps what the wrapped predicate accepts, any other kind what it rejects.
package o4;

import s1.Predicate;

public final class PredicateAdapter implements Predicate {
    public final java.util.function.Predicate a;
    public final int b;

    public PredicateAdapter(java.util.function.Predicate predicate, int kind) {
        a = predicate;
        b = kind;
    }

    @Override
    public boolean test(Object value) {
        return a.test(value) == (b == 1);
    }
}
