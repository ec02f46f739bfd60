/*
 * Value holding a caller's package name, pid and uid, compared so that a negative pid on either
 * side counts as unknown.
 */
package app.session;

import android.text.TextUtils;

import java.util.Objects;

public class RemoteUserInfoImpl {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUserInfoImpl(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserInfoImpl)) {
            return false;
        }
        RemoteUserInfoImpl remoteUserInfoImpl = (RemoteUserInfoImpl) obj;
        // The pid is only compared when both sides know it
        if (pid >= 0 && remoteUserInfoImpl.pid >= 0) {
            return TextUtils.equals(packageName, remoteUserInfoImpl.packageName) && pid == remoteUserInfoImpl.pid && this.uid == remoteUserInfoImpl.uid;
        }
        return TextUtils.equals(packageName, remoteUserInfoImpl.packageName) && this.uid == remoteUserInfoImpl.uid;
    }

    @Override
    public final int hashCode() {
        // The pid is left out because objects that compare equal may still differ in pid.
        return Objects.hash(this.packageName, Integer.valueOf(this.uid));
    }
}
