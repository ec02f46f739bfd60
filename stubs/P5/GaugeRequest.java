// Stand-in for the performance library's gauge collection request: session id and process state.
package P5;

import R5.ApplicationProcessState;

public final class GaugeRequest {
    public final String a;
    public final ApplicationProcessState b;

    public GaugeRequest(String sessionId, ApplicationProcessState appState) {
        a = sessionId;
        b = appState;
    }
}
