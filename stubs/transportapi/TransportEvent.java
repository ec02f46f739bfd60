// Stand-in for the transport library's event (code, payload, priority).
package transportapi;

public class TransportEvent {
    public final Integer code;
    public final Object payload;
    public final EventPriority priority;

    public TransportEvent(Integer code, Object payload, EventPriority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }
}
