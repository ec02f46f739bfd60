package app.music;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.internal.ads.ms;

import g2.A0_2;
import g2.H_2;
import g2.i0_2;
import g2.l0_2;
import g2.o0_2;
import g2.q0_2;
import g2.w_2;
import g2.y0_2;
import g2.y_2;
import g2.z_2;
import h2.AnalyticsListener;
import h2.a_2;
import J2.D_2;
import J2.E_2;
import J2.MediaPeriodId;
import m2.n_2;
import Z2.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableEngineTest {
    private static void run(Object target, Object argument, int taskId) {
        new TaskRunnable(target, argument, taskId).run();
    }

    @Test
    public void task3UpdatesTheSourceTimelineFromTheSeekMap() {
        D_2 period = new D_2(new E_2());
        run(period, new n_2(5_000_000L), 3);
        assertEquals(5_000_000L, period.Z);
        assertEquals(5_000_000L, period.G.a);
        assertFalse(period.G.c);
        assertTrue(period.W);

        D_2 unknownLength = new D_2(new E_2());
        unknownLength.V = true;
        run(unknownLength, new n_2(-9223372036854775807L), 3);
        assertEquals(7, unknownLength.b0);
        assertTrue(unknownLength.G.c);
        assertFalse(unknownLength.W);
    }

    @Test
    public void task7HandsTheNetworkTypeToTheBandwidthMeter() {
        X2.p_2 meter = new X2.p_2();
        run(new Y2.u_2(RuntimeEnvironment.getApplication()), meter, 7);
        assertEquals(6, meter.b);
        assertEquals(2_000_000L, meter.c);
    }

    @Test
    public void tasks8To10And23SendTheSurfaceAndAnalyticsEvents() {
        z_2 player = new z_2();
        List<Object> seen = new ArrayList<>();
        player.addListener(new l0_2() {
            @Override public void H(t_2 videoSize) { seen.add(videoSize); }
        });
        player.Q.a.a.add(new AnalyticsListener() {
            @Override public void audioDecoderReleased(a_2 t, String name) { seen.add("audio " + name); }
            @Override public void videoDecoderReleased(a_2 t, String name) { seen.add("video " + name); }
            @Override public void videoCodecError(a_2 t, Exception e) { seen.add(e); }
        });
        W3.e_2 video = new W3.e_2(new w_2(player));
        t_2 size = new t_2(640, 360);
        Exception error = new Exception("codec");
        run(video, size, 8);
        run(video, "vdec", 9);
        run(video, error, 10);
        run(new ms(new w_2(player)), "adec", 23);
        assertEquals(List.of(size, "video vdec", error, "audio adec"), seen);
        for (int flag : new int[] {1012, 1019, 1030}) assertNotNull(player.Q.b.get(flag));
    }

    @Test
    public void task13HandsTheNewSurfaceToEveryListenerThenReleasesTheOldOne() {
        a3.k_2 owner = new a3.k_2();
        owner.G = new SurfaceTexture(1);
        Surface old = owner.H = new Surface(owner.G);
        z_2 first = new z_2(), second = new z_2();
        owner.A.add(new w_2(first));
        owner.A.add(new w_2(second));
        SurfaceTexture texture = new SurfaceTexture(2);
        run(owner, texture, 13);
        assertSame(texture, owner.G);
        assertSame(owner.H, first.surface);
        assertSame(owner.H, second.surface);
        assertTrue(owner.H.isValid());
        assertFalse(old.isValid());
    }

    @Test
    public void task19AppliesThePlaybackInfoOnlyWhenTheCountReachesZero() {
        z_2 player = new z_2();
        player.b0 = 2;
        player.O.add(new y_2("item", new A0_2()));
        A0_2 itemTimeline = new A0_2(new y0_2("p", 1000));
        i0_2 info = new i0_2(new q0_2(itemTimeline), new MediaPeriodId("p", -1), 5000, 5000);
        run(player, new e3.c_2(info, 1), 19);
        assertNotSame(info, player.w0);
        e3.c_2 last = new e3.c_2(info, 1);
        last.d = true;
        run(player, last, 19);
        assertSame(info, player.w0);
        assertSame(itemTimeline, player.O.get(0).b);
        assertEquals(6000, player.z0);
        assertFalse(player.d0);
    }

    @Test
    public void task20DeliversTheMessageAndMarksItDoneEvenOnFailure() {
        List<Object> got = new ArrayList<>();
        o0_2 message = new o0_2((type, payload) -> got.add(type + ":" + payload), 7, "x");
        run(null, message, 20);
        assertEquals(List.of("7:x"), got);
        assertTrue(message.f && message.g);

        o0_2 failing = new o0_2((type, payload) -> { throw new ExoPlaybackException("no", null, 1); }, 1, null);
        assertThrows(RuntimeException.class, () -> run(null, failing, 20));
        assertTrue(failing.g);
    }

    @Test
    public void task24ReleasesTheTrackAndShutsTheExecutorWithTheLastOne() {
        java.util.concurrent.ExecutorService executor = i2.z_2.h0 = Executors.newSingleThreadExecutor();
        i2.z_2.i0 = 2;
        M4.a_2 firstClosed = new M4.a_2(), lastClosed = new M4.a_2();
        AudioTrack track = newTrack();
        run(track, firstClosed, 24);
        assertTrue(firstClosed.a);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertFalse(executor.isShutdown());
        run(newTrack(), lastClosed, 24);
        assertTrue(lastClosed.a);
        assertTrue(executor.isShutdown());
        assertNull(i2.z_2.h0);
    }

    private static AudioTrack newTrack() {
        return new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
    }

    @Test
    public void task25AcquiresASessionOnlyWhileTheManagerIsActive() {
        l2.d_2 manager = new l2.d_2();
        manager.S = Looper.getMainLooper();
        l2.c_2 reference = new l2.c_2(manager, "events");
        H_2 format = new H_2("video/avc");
        run(reference, format, 25);
        assertNull(reference.B);

        manager.O = 1;
        l2.c_2 released = new l2.c_2(manager, "events");
        released.C = true;
        run(released, format, 25);
        run(reference, format, 25);
        assertSame(format, reference.B.b);
        assertEquals(List.of(reference.B), manager.L);
        assertEquals(java.util.Set.of(reference), manager.M);
    }
}
