// Stand-in for the transport library's transport context (TransportContext): backend and priority.
package V1;

import S1.Priority;

public final class TransportContext {
    public final String a;
    public final Priority c;

    public TransportContext(String backendName, Priority priority) {
        a = backendName;
        c = priority;
    }

    public TransportContext b(Priority priority) {
        return new TransportContext(a, priority);
    }
}
