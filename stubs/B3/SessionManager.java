// Stand-in for the cast framework's session manager (SessionManager): in process, no device.
package B3;

import android.os.Parcel;
import android.os.RemoteException;
import castinternal.Logger;
import castsession.CastSession;
import castsession.SessionListener;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.internal.cast.ParcelWriter;
import java.util.ArrayList;
import java.util.function.Consumer;

public class SessionManager {
    public static final Logger c = new Logger("SessionManager");
    public final SessionManagerService service = new SessionManagerService();
    public final X3.BaseProxy a = new X3.BaseProxy(service, SessionManagerService.DESCRIPTOR);
    public final CastOptions options;
    public CastSession session;

    public SessionManager(CastOptions options) {
        this.options = options;
    }

    public void a(SessionListener listener) {
        try {
            Parcel parcel = a.n2();
            ParcelWriter.d(parcel, new SessionListenerStub(listener));
            a.v4(parcel, 2);
        } catch (RemoteException e) {
            c.a("Unable to call %s on %s.", e, "addSessionManagerListener", SessionManagerService.class.getSimpleName());
        }
    }

    /**
     * The cast framework's SessionManager has no such method. This stub starts a session in
     * process for a named device, first ending any current one without stopping casting.
     */
    public CastSession start(String deviceName) {
        b(false);
        CastSession started = new CastSession(new CastDevice(deviceName));
        tell(l -> l.onSessionStarting(started));
        session = started;
        tell(l -> l.onSessionStarted(started, options.applicationId));
        return started;
    }

    public void b(boolean stopCasting) {
        CastSession ending = session;
        if (ending == null) {
            return;
        }
        tell(l -> l.onSessionEnding(ending, 0));
        if (stopCasting) {
            tell(l -> l.onSessionStopped(ending));
        }
        session = null;
        tell(l -> l.onSessionEnded(ending, 0));
    }

    void tell(Consumer<SessionListener> call) {
        for (SessionListenerStub stub : new ArrayList<>(service.listeners)) {
            call.accept(stub.listener);
        }
    }
}
