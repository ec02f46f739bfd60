/*
 * Turns each published playback state into the media notification. update keeps the notification
 * for paused (2), playing (3) and buffering (6). Paused drops foreground status but keeps the
 * notification posted, while playing and buffering post it through startForeground. Any other
 * state calls shutdown, which removes the notification only if update had shown one. Each build
 * reads the session's current metadata for the title and subtitle, so the metadata should be set
 * before the state is published. The buttons are pending intents that send media key events to
 * MusicService.
 */
package utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.valnemex.lullabies.R;
import com.valnemex.lullabies.music_service.MusicService;

/**
 * The media notification: shown while playing or buffering (the service in the foreground) and
 * while paused; removed on stop or error. Its buttons send media-button intents to the service.
 */
public class ServiceManager {
    public static final int NOTIFICATION_ID = 412;
    public static final String CHANNEL_ID = "com.valnemex.lullabies.MUSIC_CHANNEL_ID";

    public final MusicService service;
    public final NotificationManager notificationManager;
    public boolean started;

    public ServiceManager(MusicService service) throws RemoteException {
        this.service = service;
        notificationManager = service.getSystemService(NotificationManager.class);
        // cancelAll removes every notification this app has posted, so nothing stays up from
        // before this manager was made.
        notificationManager.cancelAll();
        // Low importance posts the notification without sound.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                service.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
    }

    public void update(PlaybackStateCompat state) {
        int playbackState = state.mState;
        if (playbackState != 2 && playbackState != 3 && playbackState != 6) {
            shutdown();
            return;
        }
        // Playing and buffering both pass true and get the pause button; paused gets the play
        // button. For example, state 6 gives build(true).
        Notification notification = build(playbackState != 2);
        if (playbackState == 2) {
            // Drops foreground status but keeps the notification; notify then replaces it with the
            // play-button version.
            service.stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, notification);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
        }
        // Records that a notification is up, so that shutdown cancels only after update has shown
        // one.
        started = true;
    }

    public void shutdown() {
        if (started) {
            // Cleared first, so a second call does nothing.
            started = false;
            service.stopForeground(true);
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    Notification build(boolean playing) {
        MediaSessionCompat session = service.mediaSession;
        MediaMetadataCompat metadata = session.metadata;
        MediaDescriptionCompat description = metadata == null ? null : metadata.getDescription();
        // The small icon is ic_media_play while playing and ic_media_pause otherwise. The compact
        // view shows all three actions, indices 0 to 2 in the order added: previous, play or
        // pause, next.
        return new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(description == null ? null : description.mTitle)
                .setContentText(description == null ? null : description.mSubtitle)
                .setContentIntent(session.B.a.sessionActivity)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .addAction(action(android.R.drawable.ic_media_previous, R.string.label_previous, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(playing ? action(android.R.drawable.ic_media_pause, R.string.label_pause, KeyEvent.KEYCODE_MEDIA_PAUSE)
                        : action(android.R.drawable.ic_media_play, R.string.label_play, KeyEvent.KEYCODE_MEDIA_PLAY))
                .addAction(action(android.R.drawable.ic_media_next, R.string.label_next, KeyEvent.KEYCODE_MEDIA_NEXT))
                .setStyle(new Notification.MediaStyle().setMediaSession((MediaSession.Token) session.B.b.a)
                        .setShowActionsInCompactView(0, 1, 2))
                .build();
    }

    /**
     * The key code is also the PendingIntent request code. The intents differ only in their
     * extras, so without distinct codes the PendingIntents for previous, play, pause and next
     * would be treated as one.
     */
    Notification.Action action(int icon, int title, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(service, MusicService.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return new Notification.Action(icon, service.getString(title),
                PendingIntent.getService(service, keyCode, intent, PendingIntent.FLAG_IMMUTABLE));
    }
}
