// Stand-in for the media library's session (MediaSessionCompat): keeps the session state and serves its controllers in process.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.List;

import volume.HandlerHolder;
import volume.VolumeController;

public class MediaSessionCompat {
    public final MediaSessionImplApi21 B;
    public final MediaControllerCompat C;
    public HandlerHolder D;
    public MediaSessionCompat$Callback callback;
    public MediaMetadataCompat metadata;
    public PlaybackStateCompat state;
    public List queue;
    public boolean active;
    final ArrayList<CallbackStub> callbacks = new ArrayList<>();

    /**
     * A null context or empty tag is not rejected here, unlike the media library, which throws
     * IllegalArgumentException.
     */
    public MediaSessionCompat(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
        B = new MediaSessionImplApi21(context, tag, this);
        C = new MediaControllerCompat(context, B.b);
        Looper looper = Looper.myLooper();
        D = new HandlerHolder(new Handler(looper != null ? looper : Looper.getMainLooper()));
    }

    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MediaSessionCompat.class.getClassLoader());
        }
    }

    public void J(MediaSessionCompat$Callback callback, Handler handler) {
        this.callback = callback;
        if (callback != null) {
            callback.session = this;
        }
        if (handler != null) {
            D = new HandlerHolder(handler);
        }
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        // Only in-process controllers hear of metadata, playback state and queue here; the media
        // library also sets each on the platform session.
        this.metadata = metadata;
        post(3, metadata);
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        this.state = state;
        post(2, state);
    }

    public void setQueue(List queue) {
        this.queue = queue;
        post(5, queue);
    }

    public void setQueueTitle(CharSequence title) {
        B.a.session.setQueueTitle(title);
    }

    public void setActive(boolean active) {
        this.active = active;
        B.a.session.setActive(active);
    }

    public boolean isActive() {
        return active;
    }

    public void setPlaybackToRemote(VolumeController volumeController) {
        volumeController.session = this;
        B.a.session.setPlaybackToRemote(volumeController.getVolumeProvider());
    }

    public MediaControllerCompat getController() {
        return C;
    }

    public MediaSessionCompat$Token getSessionToken() {
        return B.b;
    }

    public void G() {
        MediaSessionCompat$Token.TOKENS.remove(B.b.a);
        post(8, null);
        callbacks.clear();
        callback = null;
        B.a.session.release();
    }

    private void post(int what, Object obj) {
        for (CallbackStub stub : new ArrayList<>(callbacks)) {
            stub.post(what, obj);
        }
    }
}
