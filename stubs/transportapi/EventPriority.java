// Stand-in for the transport library's event priority.
package transportapi;

public enum EventPriority {
    DEFAULT
}
