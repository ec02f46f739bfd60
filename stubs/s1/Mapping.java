// Stand-in for the stream library's mapping function (Function).
package s1;

public interface Mapping {
    Object apply(Object value);
}
