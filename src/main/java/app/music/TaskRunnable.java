/*
 * Packs many small deferred jobs into one Runnable. The constructor stores a target, an argument
 * and a task id, and run switches on the id, casts both objects to the types that branch expects
 * and acts on them. Ids 0 to 25 each have their own branch, some of which delegate to the private
 * helpers. Any other id falls to the default branch, which flushes a report queue and counts down
 * a latch. Instances share no state; the work changes the target objects, and several branches
 * lock those targets while doing so.
 */
package app.music;

import enums.StateNames;

import H5.DeviceCacheManager;

import J2.ProgressiveMediaPeriod;

import K0.AsyncHandlers;

import R5.TraceMetric;
import R5.TraceMetricBuilder;

import V1.TransportRuntime;

import X2.DefaultBandwidthMeter;

import Y2.NetworkTypeObserver;

import Z2.VideoSize;

import Z4.LazySet;
import Z4.OptionalProvider;

import a3.SphericalGLSurfaceView;

import a5.TaskCompletionSource;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.Surface;

import callback.LoadCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.internal.ads.AudioEventDispatcher;
import com.google.firebase.perf.metrics.AppStartTrace;

import f5.NonFatalLogTask;
import f5.CrashlyticsUncaughtExceptionHandler;

import g2.Timeline;
import g2.Format;
import g2.AudioDecoderReleasedEvent;
import g2.PlaybackInfo;
import g2.PlayerMessage;
import g2.PlaylistTimeline;
import g2.Period;
import g2.MediaSourceHolderSnapshot;

import h5.KeyedLists;

import i2.DefaultAudioSink;

import logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import m2.UnseekableSeekMap;
import m2.SeekMap;

import o.PendingHandOver;

/**
 * Runnable that runs one of several tasks, picked by {@link #taskId}, on a target object
 * with an argument.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run; the meaning of target and argument depends entirely on this
     * value.
     */
    public final int taskId;
    /**
     * Cast to a different type in each branch, so passing the wrong object for a taskId fails with
     * ClassCastException at run time.
     */
    public final Object target;
    public final Object argument;


    /**
     * Loading uses three states: 1 means not loaded, 2 means loading and 3 means loaded. The lock
     * on the provider keeps two loads from running at once.
     */
    private void retrieveMedia() {
        MusicProvider instance = (MusicProvider) target;
        LoadCallback completionHandler = (LoadCallback) argument;

        synchronized (instance) {
            try {
                // Only a provider in state 1 starts a load; in any other state the body is
                // skipped, but the finally block still runs.
                if (instance.state == 1) {
                    instance.state = 2;

                    Iterator source = ((JsonMusicProvider) instance.source).loadTracks();

                    TrackFilter limitedPredicate = new TrackFilter(1);
                    // Tracks pass through a filtering iterator, so mediaList holds only those the
                    // predicate accepts.
                    s1.SafePredicate predicate = new s1.SafePredicate(new o4.PredicateAdapter(limitedPredicate,1));

                    v1.ObjFilter filteredSequence = new v1.ObjFilter(source, predicate);

                    ArrayList<MediaMetadataCompat> mediaList = new ArrayList<>();
                    while (filteredSequence.hasNext()) {
                        mediaList.add((MediaMetadataCompat) filteredSequence.next());
                    }

                    for (MediaMetadataCompat metadata : mediaList) {
                        String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
                        instance.tracksById.put(mediaId, new MusicTrack(mediaId, metadata));
                    }
                    // The index is rebuilt only after every track is stored, and state 3 is set
                    // last, so a failure anywhere above leaves the state below 3.
                    instance.rebuildIndex();
                    instance.state = 3;
                }
            } catch (Exception ex) {
                LogUtils.warn(MusicProvider.TAG, "Failed to retrieve media", ex);
            } finally {
                // Any outcome but success drops the state back to 1, so a failed load can be
                // started again by a later call.
                if(instance.state != 3) instance.state = 1;

                Object[] logArgs = {"retrieveMedia finished with state " + StateNames.nameOf(instance.state)};
                LogUtils.debug(MusicProvider.TAG, logArgs);
            }
        }

        // The callback runs outside the lock and reads the state after it is released; success is
        // reported only for state 3.
        if (completionHandler != null) {
            boolean success = instance.state == 3;
            completionHandler.onLoaded(success);
        }
    }


    /**
     * The argument order is target, argument, then task id.
     */
    public TaskRunnable(Object target, Object argument, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Allowed once: throws unless b still holds the OptionalProvider.d sentinel. The pending handler is swapped
     * out under the lock and invoked outside it.
     */
    private final void completeProvide() {
        OptionalProvider optionalProvider = (OptionalProvider) target;
        y5.ComponentProvider provider = (y5.ComponentProvider) argument;
        if (optionalProvider.b != OptionalProvider.d) {
            throw new IllegalStateException("provide() can be called only once.");
        } else {
            y5.DeferredHandler pendingHandler;
            synchronized (optionalProvider) {
                pendingHandler = optionalProvider.a;
                optionalProvider.a = null;
                optionalProvider.b = provider;
            }
            // The handler is called after the lock is released, so its code does not run while
            // holding the provider's monitor.
            pendingHandler.j(provider);
        }
    }

    /**
     * Providers are queued in a until set b exists; after that, each provider is resolved at once
     * and its value added to b. The lock keeps the switch from a to b from losing a provider.
     */
    private final void addToList() {
        LazySet lazySet = (LazySet) target;
        y5.ComponentProvider provider = (y5.ComponentProvider) argument;
        synchronized (lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider);
            } else {
                lazySet.b.add(provider.get());
            }
        }
    }

    private final void deliverMessage() {

        PlayerMessage message = (PlayerMessage) argument;

        try {
            // Acquires and releases the message's monitor before delivering it.
            synchronized (message) {
            }
            try {
                message.a.b(message.d, message.e);
            } finally {
                // The message is marked as processed even when the delivery call throws.
                message.b(true);
            }
        } catch (ExoPlaybackException e) {
            Y2.LogAssertions.o("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            // A delivery failure is logged and rethrown unchecked, because run cannot throw
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    private final void releaseTrack() {
        AudioTrack audioTrack = (AudioTrack) target;
        M4.ConditionVariable onClosedListener = (M4.ConditionVariable) argument;

        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // In the finally block, so the waiting condition is opened and the pending-release
            // count drops even if flush or release throws.
            onClosedListener.b();
            // Shut the shared release executor down once no release is pending.
            synchronized (DefaultAudioSink.g0) {
                if (--DefaultAudioSink.i0 == 0) {
                    DefaultAudioSink.h0.shutdown();
                    DefaultAudioSink.h0 = null;
                }
            }
        }
    }


    @Override
    public final void run() {
        // Sentinel compared against durations below and passed as the duration of the unseekable
        // seek map.
        long timeUnset = -9223372036854775807L;
        switch (taskId) {
            case 0:
                retrieveMedia();
                break;
            case 1:
                ((H.FontRequestCallback) target).i((Typeface) argument);
                break;
            case 2:
                DeviceCacheManager prefsCache = (DeviceCacheManager) target;
                Context context = (Context) argument;
                // Preferences are created once; a null context leaves the field unset, so a later
                // task can try again.
                if (prefsCache.a == null && context != null) {
                    prefsCache.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            case 3:
                ProgressiveMediaPeriod sourcePeriod = (ProgressiveMediaPeriod) target;
                SeekMap seekMap = (SeekMap) argument;

                // With ICY headers present, the period gets an unseekable seek map, but the
                // duration below still comes from the original map.
                D2.IcyHeaders icyHeaders = sourcePeriod.R;
                SeekMap periodSeekMap = seekMap;
                if (icyHeaders != null) {
                    periodSeekMap = new UnseekableSeekMap(timeUnset);
                }
                sourcePeriod.Y = periodSeekMap;
                long durationUs = seekMap.j();
                sourcePeriod.Z = durationUs;
                boolean isLive = true;
                // Live means f0 is false and the map reports the unset duration. Live periods get
                // mode 7 and others get mode 1.
                if (sourcePeriod.f0 || seekMap.j() != timeUnset) {
                    isLive = false;
                }
                sourcePeriod.a0 = isLive;
                sourcePeriod.b0 = isLive ? 7 : 1;
                sourcePeriod.G.r(durationUs, seekMap.f(), sourcePeriod.a0);
                // If V is set, the method returns before calling t(); otherwise t() runs.
                if (sourcePeriod.V) return;
                sourcePeriod.t();
                break;
            case 4:
                // From API 28 on, the main-looper handler comes from AsyncHandlers.a; earlier
                // versions construct a plain Handler.
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the total delay is
                // 5000 to 5999 ms.
                int delayJitter = new Random().nextInt(Math.max(1000, 1));
                mainHandler.postDelayed(new K0.ProfileWrite((Context) argument, 0), delayJitter + 5000);
                break;
            case 5:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // The builder is turned into a metric first, and the metric is then passed on with
                // a fixed application process state.
                TraceMetric traceMetric = (TraceMetric) ((TraceMetricBuilder) argument).j();
                appStartTrace.B.c(traceMetric, R5.ApplicationProcessState.FOREGROUND_BACKGROUND);
                break;
            case 6:
                P5.GaugeManager collector = (P5.GaugeManager) target;

                P5.GaugeRequest request = (P5.GaugeRequest) argument;
                collector.d(request.a, request.b);
                break;
            case 7:
                // The value the observer reports is handed straight to the bandwidth meter.
                int result = ((NetworkTypeObserver) target).d();
                ((DefaultBandwidthMeter) argument).a(result);
                break;
            case 8: {
                W3.VideoEventDispatcher eventDispatcher = (W3.VideoEventDispatcher) target;
                g2.ExoPlayerImpl playerImpl = ((g2.ComponentListener) eventDispatcher.C).A;
                g2.VideoSizeEvent surfaceEvent = new g2.VideoSizeEvent((VideoSize) argument);
                // The new video size is wrapped in an event and passed to the player's listener
                // set with id 25.
                playerImpl.L.e(25, surfaceEvent);
                break;
            }
            case 9: {
                W3.VideoEventDispatcher eventDispatcher = (W3.VideoEventDispatcher) target;
                h2.DefaultAnalyticsCollector analyticsCollector = ((g2.ComponentListener) eventDispatcher.C).A.Q;
                // Each analytics event is stamped with an event time taken before it is
                // dispatched.
                final h2.EventTime eventTime = analyticsCollector.M();
                analyticsCollector.N(eventTime, 1019, new h2.VideoAnalyticsEvent(eventTime, (String) argument, 8));
                break;
            }
            case 10: {
                W3.VideoEventDispatcher eventDispatcher = (W3.VideoEventDispatcher) target;
                h2.DefaultAnalyticsCollector analyticsCollector = ((g2.ComponentListener) eventDispatcher.C).A.Q;
                final h2.EventTime eventTime = analyticsCollector.M();
                analyticsCollector.N(eventTime, 1030, new h2.VideoAnalyticsEvent(eventTime, (Exception) argument, 23));
                break;
            }
            case 11:
                completeProvide();
                break;
            case 12:
                addToList();
                break;
            case 13:
                SphericalGLSurfaceView surfaceOwner = (SphericalGLSurfaceView) target;

                final SurfaceTexture surfaceTexture = surfaceOwner.G;
                final Surface surface = surfaceOwner.H;
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) argument;
                final Surface newSurface = new Surface(newSurfaceTexture);
                // The new texture and surface are installed before listeners are told about them.
                surfaceOwner.G = newSurfaceTexture;
                surfaceOwner.H = newSurface;
                Iterator listeners = ((CopyOnWriteArrayList) surfaceOwner.A).iterator();
                while (listeners.hasNext()) {
                    ((g2.ComponentListener) listeners.next()).A.J(newSurface);
                }
                // The old texture and surface are released only after every listener has been
                // given the new surface.
                if (surfaceTexture != null) surfaceTexture.release();
                if (surface != null) surface.release();
                break;
            case 14:
                a5.CustomThreadFactory threadConfig = (a5.CustomThreadFactory) target;
                // Priority and strict-mode policy apply to the current thread before the wrapped
                // task runs on it.
                android.os.Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
                ((Runnable) argument).run();
                break;
            case 15:
                Callable callable = (Callable) target;
                a5.DispatchingAndroidInjector completion = (a5.DispatchingAndroidInjector) argument;
                // A thrown exception is recorded on the completion source instead of escaping run,
                // so the waiter sees either the result or the failure.
                try {
                    Object callResult = callable.call();
                    ((TaskCompletionSource) completion.A_3).j(callResult);
                } catch (Exception ex) {
                    ((TaskCompletionSource) completion.A_3).k(ex);
                }
                break;
            case 16:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                break;
            case 17:
                ((f5.CrashlyticsController) target).c((String) argument, Boolean.FALSE);
                break;
            case 18:
                f5.CrashlyticsController controller = ((NonFatalLogTask) target).g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashlyticsUncaughtExceptionHandler crashHandler = controller.n;
                // Nothing is written when the crash handler exists and its flag e is set.
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Converts to whole seconds by truncation: for example, 12,345 ms becomes 12
                    // s.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.e();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        l5.SessionReportingCoordinator reportingCoordinator = controller.m;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so the message is built but logged only when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        reportingCoordinator.j((Throwable) argument, thread, sessionId, "error", timestampSeconds, false);
                    }
                }
                break;
            case 19:
                g2.ExoPlayerImpl player = (g2.ExoPlayerImpl) target;
                e3.PlaybackInfoUpdate update = (e3.PlaybackInfoUpdate) argument;
                // b0 counts pending operations, and the update is applied only when that count
                // reaches zero. For example, with b0 = 3, an update with b = 2 leaves 1 and
                // applies nothing; a later update with b = 1 brings it to 0 and applies.
                int remaining = player.b0 - update.b;
                player.b0 = remaining;
                if (update.d) {
                    player.c0 = update.c;
                    player.d0 = true;
                }
                if (update.g) player.e0 = update.e;
                if (remaining == 0) {
                    Timeline newTimeline = ((PlaybackInfo) update.f).a;
                    // The stored position is reset to -1 and 0 only when the timeline goes from
                    // non-empty to empty.
                    if (!player.w0.a.q() && newTimeline.q()) {
                        player.x0 = -1;
                        player.y0 = 0L;
                    }
                    if (!newTimeline.q()) {
                        List list = Arrays.asList(((PlaylistTimeline) newTimeline).H);
                        // Asserts that the playlist timeline has one child per media source
                        // holder; each holder then gets its child by index.
                        Y2.LogAssertions.i(list.size() == player.O.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((MediaSourceHolderSnapshot) player.O.get(index)).b = (Timeline) list.get(index);
                        }
                    }

                    PlaybackInfo playbackInfo = (PlaybackInfo) update.f;
                    // A discontinuity is reported only when the position actually moved.
                    boolean positionDiscontinuity = player.d0
                            && !(playbackInfo.b.equals(player.w0.b) && playbackInfo.d == player.w0.r);
                    long discontinuityPositionUs = timeUnset;
                    if (positionDiscontinuity) {
                        // The period's offset E is added to the position. For example, d =
                        // 2,000,000 and E = 500,000 give 2,500,000. If the timeline is empty or
                        // b.a() is true, d is used unchanged.
                        if (!newTimeline.q() && !playbackInfo.b.a()) {
                            Period period = player.N;
                            newTimeline.h(playbackInfo.b.a, period);
                            discontinuityPositionUs = playbackInfo.d + period.E;
                        } else {
                            discontinuityPositionUs = playbackInfo.d;
                        }
                    }
                    // Cleared before M is called, so the flag only covers updates up to this
                    // application.
                    player.d0 = false;
                    player.M(playbackInfo, 1, player.e0, positionDiscontinuity, player.c0, discontinuityPositionUs, -1);
                    break;
                }
                break;
            case 20:
                deliverMessage();
                break;
            case 21:
                PendingHandOver pending = (PendingHandOver) target;
                ((KeyedLists) pending.b).h((String) pending.c, (List) argument);
                break;
            case 22:
                Runnable runnable = (Runnable) argument;
                i.SerialExecutor serialExecutor = (i.SerialExecutor) target;
                try {
                    runnable.run();
                } finally {
                    // a() is called even if the task throws.
                    serialExecutor.a();
                }
                break;
            case 23: {
                AudioEventDispatcher listenerHolder = (AudioEventDispatcher) target;
                h2.DefaultAnalyticsCollector analyticsCollector = ((g2.ComponentListener) listenerHolder.B).A.Q;
                final h2.EventTime eventTime = analyticsCollector.M();
                analyticsCollector.N(eventTime, 1012, new AudioDecoderReleasedEvent(eventTime, (String) argument, 24));
                break;
            }
            case 24:
                releaseTrack();
                break;
            case 25:
                l2.PreacquiredSessionReference sessionReference = (l2.PreacquiredSessionReference) target;
                l2.DefaultDrmSessionManager sessionManager = sessionReference.D;
                // A session is acquired only while O is nonzero and the reference is not flagged
                // C; the reference is then added to set M.
                if (sessionManager.O != 0) {
                    if (!sessionReference.C) {
                        Looper looper = sessionManager.S;
                        // getClass() fails with NullPointerException if S is null, before b is
                        // called.
                        looper.getClass();
                        sessionReference.B = sessionManager.b(looper, sessionReference.A, (Format) argument, false);
                        sessionManager.M.add(sessionReference);
                    }
                }
                break;
            // Any task id outside 0 to 25 ends up here and is treated as a forced report send.
            default:
                m5.ReportQueue reportQueue = (m5.ReportQueue) target;
                try {
                    V1.TransportImpl transport = reportQueue.h;
                    S1.Priority priority = S1.Priority.HIGHEST;
                    int attemptNumber = 1;
                    // transport is declared as TransportImpl, so this test is false only when it
                    // is null, which takes the warning branch. Level 5 is Log.WARN.
                    if ((transport instanceof V1.TransportImpl)) {
                        V1.TransportContext transportContext = transport.a.b(priority);
                        TransportRuntime.a().d.a(transportContext, attemptNumber);
                    } else {
                        String tag = LogUtils.getTag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (Exception ignored) {
                }
                ((CountDownLatch) argument).countDown();
                break;
        }
    }
}
