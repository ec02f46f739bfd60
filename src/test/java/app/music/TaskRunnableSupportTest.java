/*
 * Covers the remaining TaskRunnable ids, whose targets are font callbacks, preference caches,
 * profile writing, performance traces and gauges, component providers, thread factories, task
 * completion, job services, crash reporting, list hand-over and transport sends, plus the unlisted
 * id 99. As in the engine tests, each task runs synchronously through run and the test then
 * inspects the target. Where work is posted to the main looper or needs its own thread, the test
 * advances Robolectric's looper or joins the thread before asserting.
 */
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

import R5.TraceMetric;
import R5.ApplicationProcessState;
import S1.Priority;
import V1.Uploader;
import V1.TransportContext;
import Z4.LazySet;
import Z4.OptionalProvider;
import y5.ComponentProvider;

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
        run(new H.FontRequestCallback() {
            @Override public void i(Typeface typeface) { got[0] = typeface; }
        }, Typeface.DEFAULT_BOLD, 1);
        assertSame(Typeface.DEFAULT_BOLD, got[0]);
    }

    @Test
    public void task2CreatesThePreferencesOnceAndOnlyWithAContext() {
        var cache = new H5.DeviceCacheManager();
        // A null context leaves the preferences unset instead of throwing.
        run(cache, null, 2);
        assertNull(cache.a);
        run(cache, app, 2);
        // Context.getSharedPreferences returns the same instance for a given name, so assertSame
        // confirms which file name the task opened.
        assertSame(app.getSharedPreferences("FirebasePerfSharedPrefs", 0), cache.a);
        SharedPreferences other = cache.a = app.getSharedPreferences("other", 0);
        // A second run keeps preferences that are already set and doesn't replace them.
        run(cache, app, 2);
        assertSame(other, cache.a);
    }

    @Test
    public void task4WritesTheProfileBetween5000And5999Ms() {
        var written = new File(app.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        // The write is delayed on the main looper. It is absent at 4999 ms and present by 4999 +
        // 1000 = 5999 ms, so the delay lies between 5000 and 5999.
        run(null, app, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(written.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(written.exists());
    }

    @Test
    public void tasks5And6LogTheAppStartTraceAndCollectGauges() {
        var transport = new TransportManager();
        // The builder names the trace _as; the transport must receive it together with the
        // FOREGROUND_BACKGROUND state.
        run(new AppStartTrace(transport), new R5.TraceMetricBuilder("_as", 1, 2), 5);
        assertEquals("_as", ((TraceMetric) transport.a.get(0)[0]).a);
        assertEquals(ApplicationProcessState.FOREGROUND_BACKGROUND, transport.a.get(0)[1]);

        var gauges = new P5.GaugeManager();
        run(gauges, new P5.GaugeRequest("session", ApplicationProcessState.FOREGROUND), 6);
        assertEquals("session", gauges.a.get(0)[0]);
        assertEquals(ApplicationProcessState.FOREGROUND, gauges.a.get(0)[1]);
    }

    @Test
    public void task11ProvidesOnceAndTask12QueuesUntilTheSetIsResolved() {
        List<ComponentProvider> handed = new ArrayList<>();
        // Values handed out by the provider are collected in handed.
        var optional = new OptionalProvider(handed::add, OptionalProvider.d);
        ComponentProvider provider = () -> "value";
        run(optional, provider, 11);
        assertEquals(List.of(provider), handed);
        assertSame(provider, optional.b);
        // A second run with the same target throws, so a provider can be set only once.
        assertThrows(IllegalStateException.class, () -> run(optional, provider, 11));

        var lazy = new LazySet();
        // While b is null, the provider is only queued in a.
        run(lazy, provider, 12);
        assertTrue(lazy.a.contains(provider));
        lazy.b = new HashSet<>();
        // Once b exists, a new provider's value goes straight into the set.
        run(lazy, (ComponentProvider) () -> "later", 12);
        assertEquals(java.util.Set.of("later"), lazy.b);
    }

    @Test
    public void task14SetsPriorityAndPolicyBeforeTheTask() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        Object[] seen = new Object[3];
        // Runs on a new thread so that the priority and policy changes don't leak into the test
        // runner's thread.
        var thread = new Thread(() -> {
            run(new a5.CustomThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, policy), (Runnable) () -> {
                seen[0] = Process.getThreadPriority(Process.myTid());
                seen[1] = StrictMode.getThreadPolicy().toString();
            }, 14);
            // With priority 0 and a null policy, the earlier policy is still in effect when the
            // task runs.
            run(new a5.CustomThreadFactory(0, null), (Runnable) () -> seen[2] = StrictMode.getThreadPolicy().toString(), 14);
        });
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
        assertEquals(policy.toString(), seen[2]);
    }

    @Test
    public void task15CompletesWithTheResultOrTheError() {
        a5.DispatchingAndroidInjector ok = new a5.DispatchingAndroidInjector(Map.of()), failed = new a5.DispatchingAndroidInjector(Map.of());
        ok.A_3 = new a5.TaskCompletionSource();
        failed.A_3 = new a5.TaskCompletionSource();
        var error = new Exception("boom");
        // The Callable is the target: its value, or the exception it throws, completes the source
        // held by the argument.
        run((java.util.concurrent.Callable<String>) () -> "done", ok, 15);
        run((java.util.concurrent.Callable<String>) () -> { throw error; }, failed, 15);
        assertEquals("done", ((a5.TaskCompletionSource) ok.A_3).a);
        assertSame(error, ((a5.TaskCompletionSource) failed.A_3).b);
    }

    @Test
    public void task16FinishesTheJobWithoutReschedule() {
        // The job starts with null parameters, and idling the main looper lets the posted work
        // finish.
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowJobService shadow = Shadow.extract(service);
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test
    public void tasks17And18OpenASessionAndPersistNonFatalsOnlyInOne() {
        var handler = new f5.CrashlyticsUncaughtExceptionHandler();
        var controller = new f5.CrashlyticsController(new l5.SessionReportingCoordinator(), handler);
        var error = new Exception("non-fatal");
        // With no session open, the non-fatal is dropped.
        run(new f5.NonFatalLogTask(controller), error, 18);
        assertTrue(controller.m.a.isEmpty());
        // After session s1 opens, the next non-fatal is stored with the exception, the session id
        // and a time in seconds.
        run(controller, "s1", 17);
        run(new f5.NonFatalLogTask(controller), error, 18);
        Object[] event = controller.m.a.get(0);
        assertSame(error, event[0]);
        assertEquals("s1", event[2]);
        // The delta of 1 allows for a second boundary passing between the record and this check.
        assertEquals(System.currentTimeMillis() / 1000, (long) event[4], 1);
        // With the handler's flag set, the third non-fatal is not stored and one event remains.
        handler.e.set(true);
        run(new f5.NonFatalLogTask(controller), error, 18);
        assertEquals(1, controller.m.a.size());
    }

    @Test
    public void task21HandsThePendingListOver() {
        var store = new h5.KeyedLists();
        run(new o.PendingHandOver(store, "key"), List.of("a", "b"), 21);
        assertEquals(List.of("a", "b"), store.a.get("key"));
    }

    @Test
    public void task22RunsTheNextTaskEvenWhenOneThrows() {
        List<Runnable> handed = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // Each task reaches the underlying executor through handed, and only one is handed while
        // the first is still pending.
        var serial = new i.SerialExecutor(handed::add);
        serial.execute(() -> { ran.add("a"); throw new IllegalStateException(); });
        serial.execute(() -> ran.add("b"));
        assertEquals(1, handed.size());
        // The first task throws, yet the next one is handed over before the exception leaves.
        assertThrows(IllegalStateException.class, () -> handed.get(0).run());
        handed.get(1).run();
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void defaultTaskForcesAHighestPrioritySendAndAlwaysOpensTheLatch() {
        // The list size is taken first, so only this test's sends are counted.
        Uploader uploader = V1.TransportRuntime.a().d;
        int before = uploader.a.size();
        CountDownLatch sent = new CountDownLatch(1), skipped = new CountDownLatch(1);
        // The queue with a transport sends once, while the one with null sends nothing; both
        // latches must still reach zero.
        run(new m5.ReportQueue(new V1.TransportImpl(new TransportContext("cct", Priority.DEFAULT))), sent, 99);
        run(new m5.ReportQueue(null), skipped, 99);
        assertEquals(before + 1, uploader.a.size());
        // The context asks for DEFAULT, yet the send uses HIGHEST, and the second recorded value
        // must be 1.
        assertEquals(Priority.HIGHEST, ((TransportContext) uploader.a.get(before)[0]).c);
        assertEquals(1, uploader.a.get(before)[1]);
        assertEquals(0, sent.getCount() + skipped.getCount());
    }
}
