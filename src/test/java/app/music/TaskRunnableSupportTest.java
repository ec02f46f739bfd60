package app.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.transport.TransportManager;

import R5.A_2;
import R5.i_2;
import S1.c_2;
import V1.Uploader;
import V1.j;
import Z4.l_2;
import Z4.m_2;
import y5.b_2;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableSupportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void run(Object target, Object argument, int taskId) {
        new TaskRunnable(target, argument, taskId).run();
    }

    @Test
    public void task1DeliversTheTypeface() {
        Typeface[] got = new Typeface[1];
        run(new H.b_2() {
            @Override public void i(Typeface typeface) { got[0] = typeface; }
        }, Typeface.DEFAULT_BOLD, 1);
        assertSame(Typeface.DEFAULT_BOLD, got[0]);
    }

    @Test
    public void task2CreatesThePreferencesOnceAndOnlyWithAContext() {
        H5.w_2 cache = new H5.w_2();
        run(cache, null, 2);
        assertNull(cache.a);
        run(cache, app, 2);
        assertSame(app.getSharedPreferences("FirebasePerfSharedPrefs", 0), cache.a);
        SharedPreferences other = cache.a = app.getSharedPreferences("other", 0);
        run(cache, app, 2);
        assertSame(other, cache.a);
    }

    @Test
    public void task4WritesTheProfileBetween5000And5999Ms() {
        File written = new File(app.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        run(null, app, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(written.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(written.exists());
    }

    @Test
    public void tasks5And6LogTheAppStartTraceAndCollectGauges() {
        TransportManager transport = new TransportManager();
        run(new AppStartTrace(transport), new R5.x_2("_as", 1, 2), 5);
        assertEquals("_as", ((A_2) transport.a.get(0)[0]).a);
        assertEquals(i_2.FOREGROUND_BACKGROUND, transport.a.get(0)[1]);

        P5.f_2 gauges = new P5.f_2();
        run(gauges, new P5.b_2("session", i_2.FOREGROUND), 6);
        assertEquals("session", gauges.a.get(0)[0]);
        assertEquals(i_2.FOREGROUND, gauges.a.get(0)[1]);
    }

    @Test
    public void task11ProvidesOnceAndTask12QueuesUntilTheSetIsResolved() {
        List<b_2> handed = new ArrayList<>();
        m_2 optional = new m_2(handed::add, m_2.d);
        b_2 provider = () -> "value";
        run(optional, provider, 11);
        assertEquals(List.of(provider), handed);
        assertSame(provider, optional.b);
        assertThrows(IllegalStateException.class, () -> run(optional, provider, 11));

        l_2 lazy = new l_2();
        run(lazy, provider, 12);
        assertTrue(lazy.a.contains(provider));
        lazy.b = new HashSet<>();
        run(lazy, (b_2) () -> "later", 12);
        assertEquals(java.util.Set.of("later"), lazy.b);
    }

    @Test
    public void task14SetsPriorityAndPolicyBeforeTheTask() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        Object[] seen = new Object[3];
        Thread thread = new Thread(() -> {
            run(new a5.a_2(Process.THREAD_PRIORITY_BACKGROUND, policy), (Runnable) () -> {
                seen[0] = Process.getThreadPriority(Process.myTid());
                seen[1] = StrictMode.getThreadPolicy().toString();
            }, 14);
            run(new a5.a_2(0, null), (Runnable) () -> seen[2] = StrictMode.getThreadPolicy().toString(), 14);
        });
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
        assertEquals(policy.toString(), seen[2]);
    }

    @Test
    public void task15CompletesWithTheResultOrTheError() {
        a5.h_2 ok = new a5.h_2(Map.of()), failed = new a5.h_2(Map.of());
        ok.A_3 = new a5.j();
        failed.A_3 = new a5.j();
        Exception error = new Exception("boom");
        run((java.util.concurrent.Callable<String>) () -> "done", ok, 15);
        run((java.util.concurrent.Callable<String>) () -> { throw error; }, failed, 15);
        assertEquals("done", ((a5.j) ok.A_3).a);
        assertSame(error, ((a5.j) failed.A_3).b);
    }

    @Test
    public void task16FinishesTheJobWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowJobService shadow = Shadow.extract(service);
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test
    public void tasks17And18OpenASessionAndPersistNonFatalsOnlyInOne() {
        f5.s_2 handler = new f5.s_2();
        f5.m_2 controller = new f5.m_2(new l5.c_2(), handler);
        Exception error = new Exception("non-fatal");
        run(new f5.q_2(controller), error, 18);
        assertTrue(controller.m.a.isEmpty());
        run(controller, "s1", 17);
        run(new f5.q_2(controller), error, 18);
        Object[] event = controller.m.a.get(0);
        assertSame(error, event[0]);
        assertEquals("s1", event[2]);
        assertEquals(System.currentTimeMillis() / 1000, (long) event[4], 1);
        handler.e.set(true);
        run(new f5.q_2(controller), error, 18);
        assertEquals(1, controller.m.a.size());
    }

    @Test
    public void task21HandsThePendingListOver() {
        h5.g_2 store = new h5.g_2();
        run(new o.f1_2(store, "key"), List.of("a", "b"), 21);
        assertEquals(List.of("a", "b"), store.a.get("key"));
    }

    @Test
    public void task22RunsTheNextTaskEvenWhenOneThrows() {
        List<Runnable> handed = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        i.m_2 serial = new i.m_2(handed::add);
        serial.execute(() -> { ran.add("a"); throw new IllegalStateException(); });
        serial.execute(() -> ran.add("b"));
        assertEquals(1, handed.size());
        assertThrows(IllegalStateException.class, () -> handed.get(0).run());
        handed.get(1).run();
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void defaultTaskForcesAHighestPrioritySendAndAlwaysOpensTheLatch() {
        Uploader uploader = V1.v_2.a().d;
        int before = uploader.a.size();
        CountDownLatch sent = new CountDownLatch(1), skipped = new CountDownLatch(1);
        run(new m5.c_2(new V1.u_2(new j("cct", c_2.DEFAULT))), sent, 99);
        run(new m5.c_2(null), skipped, 99);
        assertEquals(before + 1, uploader.a.size());
        assertEquals(c_2.HIGHEST, ((j) uploader.a.get(before)[0]).c);
        assertEquals(1, uploader.a.get(before)[1]);
        assertEquals(0, sent.getCount() + skipped.getCount());
    }
}
