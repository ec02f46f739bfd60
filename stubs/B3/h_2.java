// Stand-in for the cast framework's session manager (SessionManager): in process, no device.
package B3;

import android.os.Parcel;
import android.os.RemoteException;
import castinternal.Logger;
import castsession.CastSession;
import castsession.SessionListener;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.internal.cast.C_2;
import java.util.ArrayList;
import java.util.function.Consumer;

public class h_2 {
    public static final Logger c = new Logger("SessionManager");
    public final z_2 service = new z_2();
    public final X3.a_2 a = new X3.a_2(service, z_2.DESCRIPTOR);
    public final c_2 options;
    public CastSession session;

    public h_2(c_2 options) {
        this.options = options;
    }

    public void a(SessionListener listener) {
        try {
            Parcel parcel = a.n2();
            C_2.d(parcel, new A_2(listener));
            a.v4(parcel, 2);
        } catch (RemoteException e) {
            c.a("Unable to call %s on %s.", e, "addSessionManagerListener", z_2.class.getSimpleName());
        }
    }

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
        for (A_2 stub : new ArrayList<>(service.listeners)) {
            call.accept(stub.listener);
        }
    }
}
