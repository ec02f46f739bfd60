// Stand-in for the media library's session controller (MediaControllerCompat): reads its session's state in process.
package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;
import java.util.WeakHashMap;

import mediasession.ControllerCallback;

public class MediaControllerCompat {
    static final WeakHashMap<Activity, MediaControllerCompat> CONTROLLERS = new WeakHashMap<>();
    public final TransportControls a;
    public final MediaSessionCompat session;

    public MediaControllerCompat(Context context, MediaSessionCompat$Token token) {
        session = token.session;
        a = new TransportControls(new SessionLink(session));
    }

    public static MediaControllerCompat getMediaController(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    public static void setMediaController(Activity activity, MediaControllerCompat controller) {
        CONTROLLERS.put(activity, controller);
    }

    public void registerCallback(ControllerCallback callback) {
        // Callbacks always run on the main looper here, whereas the media library uses the calling
        // thread's looper when no handler is given.
        callback.setHandler(new Handler(Looper.getMainLooper()));
        callback.binderCallback = new CallbackRegistration(session, callback.callbackStub);
    }

    public void unregisterCallback(ControllerCallback callback) {
        if (callback.binderCallback != null) callback.binderCallback.a();
        callback.binderCallback = null;
        callback.setHandler(null);
    }

    public Bundle getExtras() {
        return session.B.a.extras;
    }

    public MediaMetadataCompat getMetadata() {
        return session.metadata;
    }

    public PlaybackStateCompat getPlaybackState() {
        return session.state;
    }

    public List getQueue() {
        return session.queue;
    }

    public TransportControls getTransportControls() {
        return a;
    }
}
