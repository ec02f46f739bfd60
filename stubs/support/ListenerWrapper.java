// Stand-in for the sessions library's event transformer: turns a session event into JSON bytes.
package support;

import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import sessions.FirebaseEvent;

public class ListenerWrapper {
    public final Object owner;
    public final int kind;

    public ListenerWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public byte[] apply(Object event) {
        try {
            return ((FirebaseEvent) event).toJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
