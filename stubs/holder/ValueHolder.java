// Stand-in for the material library's holder of the end-icon delegate that a touch-exploration listener serves.
package holder;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
