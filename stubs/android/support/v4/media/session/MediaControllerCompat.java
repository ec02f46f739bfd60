// Stand-in for the media library's session controller (MediaControllerCompat): reads its session's state in process.
package android.support.v4.media.session;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;
import java.util.WeakHashMap;

public class MediaControllerCompat {
    static final WeakHashMap<Activity, MediaControllerCompat> CONTROLLERS = new WeakHashMap<>();
    public final l_2 a;
    public final MediaSessionCompat session;

    MediaControllerCompat(MediaSessionCompat$Token token) {
        session = token.session;
        a = new l_2(new SessionLink(session));
    }

    public static MediaControllerCompat getMediaController(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    public static void setMediaController(Activity activity, MediaControllerCompat controller) {
        CONTROLLERS.put(activity, controller);
    }

    public Bundle a() {
        return session.B.a.extras;
    }

    public MediaMetadataCompat c() {
        return session.metadata;
    }

    public MediaMetadataCompat getMetadata() {
        return c();
    }

    public PlaybackStateCompat d() {
        return session.state;
    }

    public PlaybackStateCompat getPlaybackState() {
        return d();
    }

    public List e() {
        return session.queue;
    }

    public l_2 f() {
        return a;
    }
}
