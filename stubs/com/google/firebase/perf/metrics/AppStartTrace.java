// Stand-in for the performance library's app start trace (AppStartTrace): logs its trace through the transport.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

public final class AppStartTrace {
    public final TransportManager B;

    public AppStartTrace(TransportManager transportManager) {
        B = transportManager;
    }
}
