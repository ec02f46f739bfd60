// Stand-in for the lifecycle library's MutableLiveData.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2<T> {
    private final List<A_2<T>> observers = new ArrayList<>();
    private T value;

    public z_2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        for (A_2<T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    public void observeForever(A_2<T> observer) {
        observers.add(observer);
        observer.a(value);
    }

    public void removeObserver(A_2<T> observer) {
        observers.remove(observer);
    }
}
