// Stand-in for the cast framework's session-manager service (ISessionManager), served in process.
package B3;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;

public class SessionManagerService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.cast.framework.ISessionManager";
    public final List<SessionListenerStub> listeners = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        SessionListenerStub stub = (SessionListenerStub) data.readStrongBinder();
        // Only listener add (2) and remove (3) are served here. The framework's session-manager
        // interface has further calls, which here return false.
        if (code == 2) {
            listeners.add(stub);
        } else if (code == 3) {
            listeners.removeIf(known -> known.listener == stub.listener);
        } else {
            return false;
        }
        reply.writeNoException();
        return true;
    }
}
