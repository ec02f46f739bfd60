// Stand-in for the lifecycle library's MutableLiveData.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public MutableLiveData(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /**
     * There is no main-thread check here, unlike the lifecycle library, whose setValue throws off
     * the main thread.
     */
    public void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    public void observeForever(Observer<T> observer) {
        observers.add(observer);
        observer.a(value);
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }
}
