// Stand-in for the crash library's report queue (ReportQueue): the transport reports are sent through.
package m5;

import V1.TransportImpl;

public final class ReportQueue {
    public final TransportImpl h;

    public ReportQueue(TransportImpl transport) {
        h = transport;
    }
}
