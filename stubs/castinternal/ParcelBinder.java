// Stand-in for the cast library's callback binder: the service answers a status code, 0 meaning success.
package castinternal;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import tasks.CompleteCallback;

public class ParcelBinder extends Binder {
    public final int kind;
    public final CompleteCallback callback;

    public ParcelBinder(int kind, CompleteCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Every code counts as the reply, unlike generated binder stubs, which check the code and the
     * interface token.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            callback.setResult(null);
        } else {
            callback.setException(new ApiException(new Status(status, null, null, null)));
        }
        return true;
    }
}
