// Stand-in for the performance library's session record (PerfSession), turned into session protos.
package perfsession;

import java.util.List;
import perfproto.SessionProto;

public class SessionRecord {
    public final String sessionId;

    public SessionRecord(String sessionId) {
        this.sessionId = sessionId;
    }

    public static SessionProto[] toProtos(List<SessionRecord> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        // Sessions keep their input order here. The library's version moves a verbose session to
        // the front.
        SessionProto[] protos = new SessionProto[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new SessionProto(sessions.get(i).sessionId);
        }
        return protos;
    }
}
