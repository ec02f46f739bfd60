// Stand-in for the crash library's report queue (ReportQueue): the transport reports are sent through.
package m5;

import V1.u_2;

public final class c_2 {
    public final u_2 h;

    public c_2(u_2 transport) {
        h = transport;
    }
}
