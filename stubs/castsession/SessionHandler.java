// Stand-in for the cast framework's session-side handler that owns a session.
package castsession;

public class SessionHandler {
    public final Session session;

    public SessionHandler(Session session) {
        this.session = session;
    }
}
