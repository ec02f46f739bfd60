// Stand-in for the transport library's transport context (TransportContext): backend and priority.
package V1;

import S1.c_2;

public final class j {
    public final String a;
    public final c_2 c;

    public j(String backendName, c_2 priority) {
        a = backendName;
        c = priority;
    }

    public j b(c_2 priority) {
        return new j(a, priority);
    }
}
