// Stand-in for the lifecycle library's Observer.
package androidx.lifecycle;

public interface A_2<T> {
    void a(T value);
}
