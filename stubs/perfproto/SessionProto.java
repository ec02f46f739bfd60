// Stand-in for the performance library's session message (PerfSession proto).
package perfproto;

public class SessionProto {
    public final String sessionId;

    public SessionProto(String sessionId) {
        this.sessionId = sessionId;
    }
}
