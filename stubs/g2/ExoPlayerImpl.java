// Stand-in for the player library's audio engine (ExoPlayerImpl): states, position clock, listeners; no decoding.
package g2;

import J2.MediaPeriodId;
import Y2.ListenerSet;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import com.google.android.exoplayer2.ExoPlaybackException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Simulates playback with a wall clock and decodes nothing. Position is the saved offset plus the
 * time elapsed while ready and playing, capped at the duration. A runnable posted on the main
 * looper switches the state to ended once the remaining time has passed.
 */
public final class ExoPlayerImpl {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    public final ListenerSet L = new ListenerSet();
    public final h2.DefaultAnalyticsCollector Q = new h2.DefaultAnalyticsCollector();
    public final ArrayList<MediaSourceHolderSnapshot> O = new ArrayList<>();
    public final Period N = new Period();
    public PlaybackInfo w0 = new PlaybackInfo(new Timeline(), new MediaPeriodId(null, -1), 0, 0);
    public int b0;
    public int c0;
    public boolean d0;
    public int e0;
    public int x0 = -1;
    public long y0;
    public long z0 = -9223372036854775807L;
    public Surface surface;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> setState(STATE_ENDED);
    private Uri uri;
    private long durationMs;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long resumedAt;
    private float volume = 1f;
    private final Context context;

    public ExoPlayerImpl() {
        this(null);
    }

    // With a context the source is opened on prepare; a source that cannot be read is reported as error 2005.
    public ExoPlayerImpl(Context context) {
        this.context = context;
    }

    public void J(Surface surface) {
        this.surface = surface;
    }

    public void M(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                  boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex) {
        w0 = playbackInfo;
        if (positionDiscontinuity) z0 = discontinuityPositionUs;
    }

    public void addListener(Object listener) {
        L.a.add(listener);
    }

    public void removeListener(Object listener) {
        L.a.remove(listener);
    }

    public void setMediaUri(Uri uri, long durationMs) {
        stop();
        this.uri = uri;
        this.durationMs = durationMs;
        positionMs = 0;
    }

    public Uri getMediaUri() {
        return uri;
    }

    // Buffering is reported at once; ready follows on the main looper.
    public void prepare() {
        if (uri == null || state != STATE_IDLE) return;
        if (context != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            } catch (Exception e) {
                ExoPlaybackException error = new ExoPlaybackException("Source error: " + e.getMessage(), e, 2005);
                L.e(10, listener -> ((PlayerListener) listener).i(error));
                return;
            }
        }
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (state == STATE_BUFFERING) setState(STATE_READY);
        });
    }

    public void setPlayWhenReady(boolean play) {
        positionMs = getCurrentPosition();
        boolean changed = playWhenReady != play;
        playWhenReady = play;
        resumedAt = SystemClock.elapsedRealtime();
        schedule();
        if (changed) L.e(5, listener -> ((PlayerListener) listener).t(1, play));
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long position = positionMs + (isPlaying() ? SystemClock.elapsedRealtime() - resumedAt : 0);
        return Math.min(position, durationMs);
    }

    public void seekTo(long ms) {
        positionMs = Math.max(0, Math.min(ms, durationMs));
        resumedAt = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED && positionMs < durationMs) setState(STATE_READY);
        schedule();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void stop() {
        positionMs = getCurrentPosition();
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        L.a.clear();
        uri = null;
    }

    private void setState(int newState) {
        if (newState == STATE_ENDED) positionMs = durationMs;
        resumedAt = SystemClock.elapsedRealtime();
        if (state == newState) return;
        state = newState;
        schedule();
        L.e(4, listener -> ((PlayerListener) listener).z(newState));
    }

    private void schedule() {
        handler.removeCallbacks(end);
        // For example, a 10000 ms item playing at 4000 ms posts the end after 6000 ms, and pausing
        // or seeking removes and reposts it.
        if (isPlaying()) handler.postDelayed(end, durationMs - getCurrentPosition());
    }
}
