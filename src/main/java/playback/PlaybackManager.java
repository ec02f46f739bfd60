package playback;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat$Callback;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;

import app.music.MusicProvider;
import com.valnemex.lullabies.R;
import player.listener.Player;
import player.listener.PlayerCallbackImpl;

/**
 * Runs playback for the media session: callback takes the session's transport controls, playback
 * plays the queue's current item, and every change is published as the session's playback state.
 */
public class PlaybackManager extends PlayerCallbackImpl {
    /** Custom action that toggles shuffle, and the state extra (a Boolean) that carries it. */
    public static final String SHUFFLE = "com.valnemex.lullabies.SHUFFLE";
    // stop, play/pause, previous, next, seek, play-pause, play from id and search, skip to item
    static final long ACTIONS = 1 | 16 | 32 | 256 | 512 | 1024 | 2048 | 4096;

    public final PlaybackListener service;
    public final Resources resources;
    public final MusicProvider musicProvider;
    public final QueueManager queueManager;
    public Player playback;
    public final MediaSessionCompat$Callback callback = new SessionCallback();

    public PlaybackManager(PlaybackListener service, Resources resources, MusicProvider musicProvider,
                           QueueManager queueManager, Player playback) {
        this.service = service;
        this.resources = resources;
        this.musicProvider = musicProvider;
        this.queueManager = queueManager;
        this.controller = queueManager;
        this.playback = playback;
        playback.callback = this;
    }

    /** Publishes the playback state; a non-null error gives state 7 with that message. */
    public void start(String error) {
        int state = error != null ? 7 : playback.getState();
        Bundle extras = new Bundle();
        extras.putBoolean(SHUFFLE, queueManager.shuffle);
        MediaSessionCompat$QueueItem item = queueManager.current();
        service.onPlaybackStateUpdated(new PlaybackStateCompat(state, playback.getCurrentPosition(), 1f,
                ACTIONS | (playback.isPlaying() ? 2 : 4), error, item == null ? -1 : item.mId, extras));
    }

    /** Plays the queue's current item. */
    public void play() {
        MediaSessionCompat$QueueItem item = queueManager.current();
        if (item != null) {
            service.onPlaybackStart();
            playback.play(item);
        }
    }

    public void pause() {
        if (playback.isPlaying()) {
            playback.pause();
            service.onPlaybackStop();
        }
    }

    public void stop(String error) {
        playback.stop();
        service.onPlaybackStop();
        start(error);
    }

    /** Hands the current track and position to another playback (cast or local). */
    public void switchToPlayback(Player next, boolean resume) {
        int oldState = playback.getState();
        long position = playback.getCurrentPosition();
        String mediaId = playback.mediaId;
        playback.stop();
        next.callback = this;
        next.mediaId = mediaId;
        next.seekTo(Math.max(0, position));
        playback = next;
        MediaSessionCompat$QueueItem item = queueManager.current();
        if (oldState == 3 && resume && item != null) playback.play(item);
        // A hand-back without resume (a cast session's end) keeps the track, paused at its position (state 2).
        else if (!resume && oldState != 1 && item != null) {
            playback.play(item);
            playback.pause();
        }
        start(null);
    }

    @Override
    public void notifyState(String error) {
        start(error);
    }

    @Override
    public void reset() {
        play();
    }

    @Override
    public void finish(String error) {
        stop(error);
    }

    void skip(int amount) {
        if (queueManager.canAdvance(amount)) {
            play();
        } else {
            stop(resources.getString(R.string.error_cannot_skip));
        }
        queueManager.advance();
    }

    final class SessionCallback extends MediaSessionCompat$Callback {
        @Override
        public void onPlay() {
            if (queueManager.current() == null) queueManager.setRandomQueue();
            play();
        }

        @Override
        public void onPause() {
            pause();
        }

        @Override
        public void onStop() {
            stop(null);
        }

        @Override
        public void onSkipToNext() {
            skip(1);
        }

        @Override
        public void onSkipToPrevious() {
            skip(-1);
        }

        @Override
        public void onSkipToQueueItem(long id) {
            queueManager.setCurrentQueueItem(id);
            play();
        }

        @Override
        public void onSeekTo(long position) {
            playback.seekTo(position);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            if (queueManager.setQueueFromMusic(mediaId)) play();
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (SHUFFLE.equals(action)) {
                queueManager.toggleShuffle();
                start(null);
            }
        }
    }
}
