/*
 * Drives TaskRunnable with a target, an argument and a task id, and checks what each id does to
 * player, media period, bandwidth, surface, audio and DRM objects. Each test builds its target and
 * argument by hand, runs the task on the test thread once or a few times, then asserts on their
 * fields. Nothing is posted to a looper or executor; only the audio release task touches an
 * executor, and it may shut that executor down.
 */
package app.music;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.internal.ads.AudioEventDispatcher;

import g2.*;
import h2.AnalyticsListener;
import h2.EventTime;
import J2.ProgressiveMediaPeriod;
import J2.ProgressiveMediaSource;
import J2.MediaPeriodId;
import m2.UnseekableSeekMap;
import Z2.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableEngineTest {
    /**
     * A fresh TaskRunnable is built per call and run synchronously, so any exception the task
     * throws reaches the test.
     */
    private static void run(Object target, Object argument, int taskId) {
        new TaskRunnable(target, argument, taskId).run();
    }

    @Test
    public void task3UpdatesTheSourceTimelineFromTheSeekMap() {
        var period = new ProgressiveMediaPeriod(new ProgressiveMediaSource());
        // With a seek map of 5,000,000, the test expects that value in both the period and its
        // source, with the source's boolean false and the period's true.
        run(period, new UnseekableSeekMap(5_000_000L), 3);
        assertEquals(5_000_000L, period.Z);
        assertEquals(5_000_000L, period.G.a);
        assertFalse(period.G.c);
        assertTrue(period.W);

        var unknownLength = new ProgressiveMediaPeriod(new ProgressiveMediaSource());
        // Setting V before running changes the outcome for this length value: b0 must become 7 and
        // both booleans flip.
        unknownLength.V = true;
        run(unknownLength, new UnseekableSeekMap(-9223372036854775807L), 3);
        assertEquals(7, unknownLength.b0);
        assertTrue(unknownLength.G.c);
        assertFalse(unknownLength.W);
    }

    @Test
    public void task7HandsTheNetworkTypeToTheBandwidthMeter() {
        var meter = new X2.DefaultBandwidthMeter();
        // The observer uses the Robolectric application's connectivity, and the test expects 6 and
        // 2,000,000 on the meter afterwards.
        run(new Y2.NetworkTypeObserver(RuntimeEnvironment.getApplication()), meter, 7);
        assertEquals(6, meter.b);
        assertEquals(2_000_000L, meter.c);
    }

    @Test
    public void tasks8To10And23SendTheSurfaceAndAnalyticsEvents() {
        var player = new ExoPlayerImpl();
        List<Object> seen = new ArrayList<>();
        player.addListener(new PlayerListener() {
            @Override public void H(VideoSize videoSize) { seen.add(videoSize); }
        });
        // Added straight to the player's analytics listener set, so the three callbacks are
        // recorded in one list alongside the size change.
        player.Q.a.a.add(new AnalyticsListener() {
            @Override public void audioDecoderReleased(EventTime t, String name) { seen.add("audio " + name); }
            @Override public void videoDecoderReleased(EventTime t, String name) { seen.add("video " + name); }
            @Override public void videoCodecError(EventTime t, Exception e) { seen.add(e); }
        });
        var video = new W3.VideoEventDispatcher(new ComponentListener(player));
        var size = new VideoSize(640, 360);
        var error = new Exception("codec");
        // On the video dispatcher, ids 8, 9 and 10 carry a size, a decoder name and an exception;
        // id 23 on the audio dispatcher carries a decoder name.
        run(video, size, 8);
        run(video, "vdec", 9);
        run(video, error, 10);
        run(new AudioEventDispatcher(new ComponentListener(player)), "adec", 23);
        // The order must match the runs, so each task reaches the listeners synchronously.
        assertEquals(List.of(size, "video vdec", error, "audio adec"), seen);
        // After the four runs, the player must hold an entry for each of 1012, 1019 and 1030.
        for (int flag : new int[] {1012, 1019, 1030}) assertNotNull(player.Q.b.get(flag));
    }

    @Test
    public void task13HandsTheNewSurfaceToEveryListenerThenReleasesTheOldOne() {
        var owner = new a3.SphericalGLSurfaceView();
        // An old texture and surface are in place first, so the test can check that task 13
        // releases them.
        owner.G = new SurfaceTexture(1);
        Surface old = owner.H = new Surface(owner.G);
        ExoPlayerImpl first = new ExoPlayerImpl(), second = new ExoPlayerImpl();
        owner.A.add(new ComponentListener(first));
        owner.A.add(new ComponentListener(second));
        var texture = new SurfaceTexture(2);
        // Task 13 must store the new texture, give both listeners the same new surface and release
        // the old one, which then reports invalid.
        run(owner, texture, 13);
        assertSame(texture, owner.G);
        assertSame(owner.H, first.surface);
        assertSame(owner.H, second.surface);
        assertTrue(owner.H.isValid());
        assertFalse(old.isValid());
    }

    @Test
    public void task19AppliesThePlaybackInfoOnlyWhenTheCountReachesZero() {
        var player = new ExoPlayerImpl();
        // The counter starts at 2, so the first update, which carries 1, leaves the info
        // unapplied.
        player.b0 = 2;
        player.O.add(new MediaSourceHolderSnapshot("item", new Timeline()));
        var itemTimeline = new Timeline(new Period("p", 1000));
        var info = new PlaybackInfo(new PlaylistTimeline(itemTimeline), new MediaPeriodId("p", -1), 5000, 5000);
        run(player, new e3.PlaybackInfoUpdate(info, 1), 19);
        assertNotSame(info, player.w0);
        var last = new e3.PlaybackInfoUpdate(info, 1);
        // The second update also has its flag set; after it, the info, the item timeline and the
        // other fields are applied.
        last.d = true;
        run(player, last, 19);
        assertSame(info, player.w0);
        // The holder's timeline is replaced by the item timeline taken from the playlist timeline.
        assertSame(itemTimeline, player.O.get(0).b);
        assertEquals(6000, player.z0);
        assertFalse(player.d0);
    }

    @Test
    public void task20DeliversTheMessageAndMarksItDoneEvenOnFailure() {
        List<Object> got = new ArrayList<>();
        // The handler records type and payload joined by a colon, so 7 and x appear as 7:x.
        var message = new PlayerMessage((type, payload) -> got.add(type + ":" + payload), 7, "x");
        run(null, message, 20);
        assertEquals(List.of("7:x"), got);
        // Both flags must be set after a successful delivery.
        assertTrue(message.f && message.g);

        var failing = new PlayerMessage((type, payload) -> { throw new ExoPlaybackException("no", null, 1); }, 1, null);
        // The handler's ExoPlaybackException surfaces as a RuntimeException, yet the message is
        // still marked done.
        assertThrows(RuntimeException.class, () -> run(null, failing, 20));
        assertTrue(failing.g);
    }

    @Test
    public void task24ReleasesTheTrackAndShutsTheExecutorWithTheLastOne() {
        // The executor and counter are static fields of the audio sink class, so the test sets
        // them directly. A count of 2 takes two releases before shutdown.
        java.util.concurrent.ExecutorService executor = i2.DefaultAudioSink.h0 = Executors.newSingleThreadExecutor();
        i2.DefaultAudioSink.i0 = 2;
        M4.ConditionVariable firstClosed = new M4.ConditionVariable(), lastClosed = new M4.ConditionVariable();
        AudioTrack track = newTrack();
        // The first release frees the track and opens its condition; the executor keeps running
        // because one user remains.
        run(track, firstClosed, 24);
        assertTrue(firstClosed.a);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertFalse(executor.isShutdown());
        // The last release opens its condition, shuts the executor down and clears the static
        // field.
        run(newTrack(), lastClosed, 24);
        assertTrue(lastClosed.a);
        assertTrue(executor.isShutdown());
        assertNull(i2.DefaultAudioSink.h0);
    }

    /**
     * A streaming 16-bit stereo track at 44,100 Hz with a 4096-byte buffer, built only so the
     * release task has a track to release.
     */
    private static AudioTrack newTrack() {
        return new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
    }

    @Test
    public void task25AcquiresASessionOnlyWhileTheManagerIsActive() {
        var manager = new l2.DefaultDrmSessionManager();
        manager.S = Looper.getMainLooper();
        var reference = new l2.PreacquiredSessionReference(manager, "events");
        var format = new Format("video/avc");
        // While the manager's O is still unset, the task leaves the reference without a session.
        run(reference, format, 25);
        assertNull(reference.B);

        manager.O = 1;
        var released = new l2.PreacquiredSessionReference(manager, "events");
        // A reference with C set gets no session even after O is 1, so only the first reference
        // ends up in both of the manager's collections.
        released.C = true;
        run(released, format, 25);
        run(reference, format, 25);
        assertSame(format, reference.B.b);
        assertEquals(List.of(reference.B), manager.L);
        assertEquals(java.util.Set.of(reference), manager.M);
    }
}
