// Stand-in for the transport library's event priority (Priority).
package S1;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
