// Stand-in for the transport library's event priority (Priority).
package S1;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
