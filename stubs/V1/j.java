// Stand-in for the transport library's transport context (TransportContext): backend and priority.
package V1;

import S1.Priority;

public final class j {
    public final String a;
    public final Priority c;

    public j(String backendName, Priority priority) {
        a = backendName;
        c = priority;
    }

    public j b(Priority priority) {
        return new j(a, priority);
    }
}
