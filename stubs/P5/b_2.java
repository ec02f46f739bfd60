// Stand-in for the performance library's gauge collection request: session id and process state.
package P5;

import R5.i_2;

public final class b_2 {
    public final String a;
    public final i_2 b;

    public b_2(String sessionId, i_2 appState) {
        a = sessionId;
        b = appState;
    }
}
