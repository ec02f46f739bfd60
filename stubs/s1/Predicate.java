// Stand-in for the stream library's predicate (Predicate).
package s1;

public interface Predicate {
    boolean test(Object value);
}
