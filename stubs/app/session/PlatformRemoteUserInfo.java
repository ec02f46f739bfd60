// Stand-in for the media library's API 28 caller identity (MediaSessionManager.RemoteUserInfoImplApi28).
package app.session;

public final class PlatformRemoteUserInfo extends RemoteUserInfoImpl {
    public PlatformRemoteUserInfo(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
    }
}
