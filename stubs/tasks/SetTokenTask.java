// Stand-in for the media library's task that hands the session token to the platform browser service.
package tasks;

import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

import k1.MediaBrowserServiceImplApi21;

public final class SetTokenTask implements Runnable {
    private final MediaBrowserServiceImplApi21 impl;
    private final MediaSessionCompat$Token token;

    public SetTokenTask(MediaBrowserServiceImplApi21 impl, MediaSessionCompat$Token token, int kind) {
        this.impl = impl;
        this.token = token;
    }

    @Override
    public void run() {
        impl.E_3.setSessionToken((MediaSession.Token) token.a);
    }
}
