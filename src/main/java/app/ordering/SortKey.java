/*
 * Orders keys by priority and then by sequence. key and label play no part in comparison.
 */
package app.ordering;

public final class SortKey implements Comparable {
    public final int priority;
    public final int sequence;
    public final String key;
    public final String label;

    public SortKey(int priority, int sequence, String key, String label) {
        this.priority = priority;
        this.sequence = sequence;
        this.label = label;
        this.key = key;
    }

    @Override
    public final int compareTo(Object obj) {
        SortKey other = (SortKey) obj;
        // Ascending order: priority 2 against 5 gives -3, and sequence only breaks ties.
        int result = this.priority - other.priority;
        if (result == 0) {
            result = this.sequence - other.sequence;
        }
        return result;
    }
}
