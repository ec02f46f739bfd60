// Stand-in for the transport library's uploader (Uploader): records each upload pass (no server).
package V1;

import java.util.ArrayList;
import java.util.List;

public final class Uploader {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void a(TransportContext context, int attemptNumber) {
        a.add(new Object[] {context, attemptNumber});
    }
}
