// Stand-in for the cast framework's binder stub that carries a session listener to the session manager.
package B3;

import android.os.Binder;
import castsession.SessionListener;

public class SessionListenerStub extends Binder {
    public final SessionListener listener;

    public SessionListenerStub(SessionListener listener) {
        this.listener = listener;
    }
}
