package player.listener;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;

import app.music.MusicProvider;
import g2.ExoPlayerImpl;
import logging.LogUtils;
import media.MediaIdHelper;

/**
 * Local playback of one track at a time over the audio engine. States: 1 stopped (no engine),
 * 2 paused, 3 playing, 6 buffering. Engine events reach callback through PlayerEventListener.
 */
public class Player {
    public static final String TAG = LogUtils.tagFor(Player.class);

    public final Context context;
    public final MusicProvider musicProvider;
    public final PlayerEventListener listener = new PlayerEventListener(this);
    public PlayerCallback callback;
    public ExoPlayerImpl engine;
    /** Music id of the loaded track. */
    public String mediaId;
    /** Where playback resumes when no engine holds the track. */
    public long position;

    public Player(Context context, MusicProvider musicProvider) {
        this.context = context;
        this.musicProvider = musicProvider;
    }

    public int getState() {
        if (engine == null) return 1;
        switch (engine.getPlaybackState()) {
            case 2: return 6;
            case 3: return engine.getPlayWhenReady() ? 3 : 2;
            default: return 2;
        }
    }

    public boolean isPlaying() {
        return engine != null && engine.getPlayWhenReady();
    }

    public long getCurrentPosition() {
        return engine != null ? engine.getCurrentPosition() : position;
    }

    public void savePosition() {
        position = getCurrentPosition();
    }

    /** Loads the item unless it is the loaded track, then plays it. */
    public void play(MediaSessionCompat$QueueItem item) {
        String id = MediaIdHelper.extractMusicId(item.mDescription.mMediaId);
        if (!id.equals(mediaId)) {
            release();
            mediaId = id;
            position = 0;
        }
        if (engine == null) {
            MediaMetadataCompat track = musicProvider.getMusic(id);
            if (track == null) throw new IllegalArgumentException("Invalid mediaId " + id);
            engine = new ExoPlayerImpl(context);
            engine.addListener(listener);
            engine.setMediaUri(Uri.parse(track.getString("__SOURCE__")), track.getLong("android.media.metadata.DURATION"));
            engine.seekTo(position);
            engine.prepare();
            // A source that could not be opened leaves the engine idle; its error was reported.
            if (engine.getPlaybackState() == 1) return;
        }
        engine.setPlayWhenReady(true);
    }

    public void pause() {
        if (engine != null) engine.setPlayWhenReady(false);
    }

    public void seekTo(long ms) {
        if (engine == null) {
            position = ms;
        } else {
            engine.seekTo(ms);
            if (callback != null) callback.notifyState(null);
        }
    }

    /** Drops the engine; the next play of the same track starts over. */
    public void stop() {
        release();
        position = 0;
    }

    void release() {
        if (engine != null) {
            engine.removeListener(listener);
            engine.release();
            engine = null;
        }
    }
}
