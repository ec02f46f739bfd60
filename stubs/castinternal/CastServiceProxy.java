// Stand-in for the cast library's service proxy (binder calls to the cast service).
package castinternal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CastServiceProxy extends X3.BaseProxy {
    public CastServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainParcel() {
        return n2();
    }

    public void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
