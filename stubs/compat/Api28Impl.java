// Stand-in for the media library's API 28 helper (MediaSessionManager...Api28Impl.createRemoteUserInfo).
package compat;

import android.media.session.MediaSessionManager;

public final class Api28Impl {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
