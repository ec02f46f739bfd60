// Stand-in for the sessions library's session event (SessionEvent), encodable as JSON.
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseEvent {
    public final String eventType, sessionId, firstSessionId;
    public final int sessionIndex;
    public final long timestampUs;

    public FirebaseEvent(String eventType, String sessionId, String firstSessionId, int sessionIndex, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.timestampUs = timestampUs;
    }

    /**
     * All keys sit at the top level here. The library nests every key but the event type under
     * session data.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("eventType", eventType).put("sessionId", sessionId)
                .put("firstSessionId", firstSessionId).put("sessionIndex", sessionIndex)
                .put("eventTimestampUs", timestampUs);
    }
}
