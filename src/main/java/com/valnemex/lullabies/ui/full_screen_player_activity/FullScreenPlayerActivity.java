/*
 * Mirrors the media session on the full-screen player. onControllerConnected fills title, art and
 * duration from the current metadata, then applies the playback state. updatePlaybackState keeps
 * the state, swaps the play/pause icon and starts or stops a one-second schedule on a background
 * executor. The executor posts back to the main handler, where updateProgress works out the
 * current position. Art comes from ArtCache when the full image is cached; otherwise it is fetched
 * and ArtLoadCallback kind 1 is told. onDestroy shuts the executor down and clears the handler.
 */
package com.valnemex.lullabies.ui.full_screen_player_activity;

import android.graphics.Bitmap;
import android.os.*;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.format.DateUtils;
import android.widget.*;

import app.ads.BannerAdView;
import app.player.ui.*;
import player.PlayerObserver;
import com.valnemex.lullabies.R;
import controls.ArtLoadCallback;
import java.util.concurrent.*;
import logging.LogUtils;
import mediasession.ControllerCallback;
import mediasession.PlaybackControlsHost;
import utils.ArtCache;

/** Art, title, subtitle, a seek bar following the position while playing, and previous/play-pause/next. */
public class FullScreenPlayerActivity extends PlaybackControlsHost implements PlayerServiceConnection {
    public static final String TAG = LogUtils.makeLogTag(FullScreenPlayerActivity.class);
    /**
     * Tied to the main looper, so progress updates started on the executor thread touch views only
     * on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateProgressTask = new PlayerActionRunnable(this, 0);
    /**
     * One thread, so ticks never overlap; once it is shut down in onDestroy, scheduleSeekbarUpdate
     * does nothing.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The current schedule; it is cancelled without interrupting before a new one starts, so at
     * most one runs.
     */
    public ScheduledFuture<?> scheduleFuture;
    public TextView elapsedTimeText, endText, titleView, subtitleView;
    public ImageView albumArtView;
    public ImageButton playPauseButton;
    public SeekBar seekBar;
    public String currentArtUrl;
    /**
     * Read by the play/pause button and updateProgress; stays null until the first non-null state
     * arrives.
     */
    public PlaybackStateCompat lastPlaybackState;
    /** Placed in container 2131427417 by the ad-free observer (PlayerObserver), which gets this screen through serviceHolder. */
    public BannerAdView bannerAd;
    public final PlayerServiceHolder serviceHolder = new PlayerServiceHolder();
    public final y1.BillingRepository billing = new y1.BillingRepository();

    {
        // Set in an instance initializer, so the inherited field holds kind 2 before onCreate
        // runs.
        controllerCallback = new ControllerCallback(this, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_player);
        albumArtView = findViewById(R.id.album_art);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.artist);
        elapsedTimeText = findViewById(R.id.start_text);
        endText = findViewById(R.id.end_text);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        playPauseButton = findViewById(R.id.play_pause);
        playPauseButton.setOnClickListener(view -> {
            // 3 is PlaybackStateCompat.STATE_PLAYING: pause while playing, otherwise play,
            // including before any state is known.
            if (lastPlaybackState != null && lastPlaybackState.mState == 3) MediaControllerCompat.getMediaController(this).getTransportControls().a.pause();
            else MediaControllerCompat.getMediaController(this).getTransportControls().a.play();
        });
        findViewById(R.id.rew).setOnClickListener(view -> MediaControllerCompat.getMediaController(this).getTransportControls().a.skipToPrevious());
        findViewById(R.id.ff).setOnClickListener(view -> MediaControllerCompat.getMediaController(this).getTransportControls().a.skipToNext());
        bannerAd = new BannerAdView(this, R.string.banner_ad_unit_id);
        // Set before observing, because observeForever calls PlayerObserver at once when the flag
        // already has a value.
        serviceHolder.connection = this;
        billing.b.a.adFree.observeForever(new PlayerObserver(serviceHolder, 2));
    }

    @Override
    protected void onControllerConnected(MediaControllerCompat controller) {
        // With no metadata yet, title, art and duration stay as they are, but the state is still
        // applied.
        if (controller.getMetadata() != null) {
            updateMediaDescription(controller.getMetadata().getDescription());
            updateMetadata(controller.getMetadata());
        }
        updatePlaybackState(controller.getPlaybackState());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ticks stop while the screen is hidden and restart only when updatePlaybackState next
        // sees a playing state.
        stopSeekbarUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
        // Drops any progress task already posted, so none runs after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    /** Every second PlayerActionRunnable kind 1 posts updateProgressTask to the handler. */
    public void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        // Scheduling on a shut-down executor would throw RejectedExecutionException.
        if (!executor.isShutdown()) {
            scheduleFuture = executor.scheduleAtFixedRate(new PlayerActionRunnable(this, 1), 100L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    public void stopSeekbarUpdate() {
        if (scheduleFuture != null) scheduleFuture.cancel(false);
    }

    /** The last state's position, moved on by the time since it while playing. */
    public void updateProgress() {
        if (lastPlaybackState == null) return;
        long position = lastPlaybackState.mPosition;
        if (lastPlaybackState.mState == 3) {
            // Position 10000 ms last updated 1500 ms ago at speed 1.0 shows 11500; any state other
            // than playing shows the stored position as is.
            position += (long) ((SystemClock.elapsedRealtime() - lastPlaybackState.mUpdateTime) * lastPlaybackState.mSpeed);
        }
        // The max set by updateMetadata is also in milliseconds, so position and duration share
        // one scale.
        seekBar.setProgress((int) position);
    }

    /** The description's bitmap until the full image of its URL is cached or fetched. */
    public void updateMediaDescription(MediaDescriptionCompat description) {
        titleView.setText(description.mTitle);
        subtitleView.setText(description.mSubtitle);
        albumArtView.setImageBitmap(description.mIcon);
        // The icon URI as text is the cache key; without one, only the description's bitmap is
        // shown.
        currentArtUrl = description.mIconUri == null ? null : description.mIconUri.toString();
        if (currentArtUrl == null) return;
        Bitmap[] art = ArtCache.instance.cache.get(currentArtUrl);
        // Index 0 is the full image of the {full image, icon} pair.
        if (art != null) albumArtView.setImageBitmap(art[0]);
        else ArtCache.instance.loadArt(currentArtUrl, new ArtLoadCallback(this, 1));
    }

    public void updateMetadata(MediaMetadataCompat metadata) {
        // A duration of 185000 ms sets the max to 185000 and the end text to 03:05.
        int duration = (int) metadata.getLong("android.media.metadata.DURATION");
        seekBar.setMax(duration);
        endText.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    public void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) return;
        lastPlaybackState = state;
        boolean playing = state.mState == 3;
        playPauseButton.setImageResource(playing ? R.drawable.asld_pause_circle : R.drawable.asld_play_circle);
        // scheduleSeekbarUpdate cancels the running schedule first, so a repeated playing state
        // restarts ticking instead of adding a second schedule.
        if (playing) scheduleSeekbarUpdate();
        else stopSeekbarUpdate();
        // Runs at once, so the bar jumps to the new position even when not playing.
        updateProgress();
    }
}
