// Stand-in for the Play services binder proxy base (an IInterface over a remote IBinder and its descriptor).
package remoteservice;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
