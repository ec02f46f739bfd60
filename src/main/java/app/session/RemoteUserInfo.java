/*
 * Identifies a remote caller by package name, pid and uid. On API 28 and above a
 * PlatformRemoteUserInfo backs it, below that a plain RemoteUserInfoImpl, and equality and hashing
 * both delegate to that backing object.
 */
package app.session;

import android.os.Build;
import android.text.TextUtils;

import compat.Api28Impl;

public final class RemoteUserInfo {
    public RemoteUserInfoImpl impl;

    public RemoteUserInfo(String packageName, int pid, int uid) {
        // A null package raises NullPointerException and an empty one raises
        // IllegalArgumentException.
        if (packageName == null) {
            throw new NullPointerException("package shouldn't be null");
        }
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        if (Build.VERSION.SDK_INT >= 28) {
            PlatformRemoteUserInfo platformInfo = new PlatformRemoteUserInfo(packageName, pid, uid);
            Api28Impl.createRemoteUserInfo(packageName, pid, uid);
            this.impl = platformInfo;
        } else {
            this.impl = new RemoteUserInfoImpl(packageName, pid, uid);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserInfo)) {
            return false;
        }
        return this.impl.equals(((RemoteUserInfo) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    /**
     * Leaves impl null, so equals and hashCode throw until impl is assigned.
     */
    public RemoteUserInfo() {}
}
