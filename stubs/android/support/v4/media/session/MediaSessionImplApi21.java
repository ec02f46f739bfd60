// Stand-in for the media library's session implementation (MediaSessionImplApi21): the platform session and the session token.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class MediaSessionImplApi21 {
    public final Fwk a;
    public final MediaSessionCompat$Token b;

    MediaSessionImplApi21(Context context, String tag, MediaSessionCompat owner) {
        a = new Fwk(new MediaSession(context, tag));
        b = new MediaSessionCompat$Token(a.session.getSessionToken(), owner);
    }

    public static final class Fwk {
        public final MediaSession session;
        public int flags;
        public PendingIntent sessionActivity;
        public Bundle extras;

        Fwk(MediaSession session) {
            this.session = session;
        }

        public void setFlags(int flags) {
            this.flags = flags;
            // Passes the flags on unchanged; the library's API 21 session also adds the
            // media-button and transport-control handling flags.
            session.setFlags(flags);
        }

        public void setSessionActivity(PendingIntent pi) {
            sessionActivity = pi;
            session.setSessionActivity(pi);
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
            session.setExtras(extras);
        }
    }
}
