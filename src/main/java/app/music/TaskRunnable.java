package app.music;

import enums.StateNames;

import H5.w_2;

import J2.D_2;

import K0.i_2;

import R5.A_2;
import R5.x_2;

import V1.v_2;

import X2.p_2;

import Y2.u_2;

import Z2.t_2;

import Z4.l_2;
import Z4.m_2;

import a3.k_2;

import a5.j;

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
import com.google.android.gms.internal.ads.ms;
import com.google.firebase.perf.metrics.AppStartTrace;

import f5.q_2;
import f5.s_2;

import g2.A0_2;
import g2.H_2;
import g2.V_2;
import g2.i0_2;
import g2.o0_2;
import g2.q0_2;
import g2.y0_2;
import g2.y_2;

import h5.g_2;

import i2.z_2;

import logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import m2.n_2;
import m2.r_2;

import o.f1_2;

/**
 * Runnable that runs one of several tasks, picked by {@link #taskId}, on a target object
 * with an argument.
 */
public final class TaskRunnable implements Runnable {

    /**
     * taskId picks the branch in run(), which casts target and argument to that branch's types; a
     * mismatched pair throws ClassCastException.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;


    /**
     * Loads only from state 1, holds state 2 while loading and sets 3 on success. Any failure
     * resets to 1 so a later call can retry.
     */
    private void retrieveMedia() {
        MusicProvider instance = (MusicProvider) target;
        LoadCallback completionHandler = (LoadCallback) argument;

        // The lock spans the whole load, so a concurrent call waits and then sees state 3 and
        // skips, or state 1 and retries.
        synchronized (instance) {
            try {
                if (instance.state == 1) {
                    instance.state = 2;

                    Iterator source = ((JsonMusicProvider) instance.source).loadTracks();

                    TrackFilter limitedPredicate = new TrackFilter(1);
                    s1.a_2 predicate = new s1.a_2(new o4.d_2(limitedPredicate,1));

                    // Only tracks the TrackFilter chain lets through are stored.
                    v1.c_2 filteredSequence = new v1.c_2(source, predicate);

                    ArrayList<MediaMetadataCompat> mediaList = new ArrayList<>();
                    while (filteredSequence.hasNext()) {
                        mediaList.add((MediaMetadataCompat) filteredSequence.next());
                    }

                    for (MediaMetadataCompat metadata : mediaList) {
                        String mediaId = metadata.e("android.media.metadata.MEDIA_ID");
                        instance.tracksById.put(mediaId, new MusicTrack(mediaId, metadata));
                    }
                    // The index is rebuilt before state becomes 3, so anyone seeing state 3 also
                    // sees a complete index.
                    instance.rebuildIndex();
                    instance.state = 3;
                }
            } catch (Exception ex) {
                LogUtils.warn(MusicProvider.TAG, "Failed to retrieve media", ex);
            } finally {
                // Guarantees state never stays at 2 once this method leaves the lock.
                if(instance.state != 3) instance.state = 1;

                Object[] logArgs = {"retrieveMedia finished with state " + StateNames.nameOf(instance.state)};
                LogUtils.debug(MusicProvider.TAG, logArgs);
            }
        }

        // Called after the lock is released. A call that found the media already loaded also
        // reports success.
        if (completionHandler != null) {
            boolean success = instance.state == 3;
            completionHandler.onLoaded(success);
        }
    }


    public TaskRunnable(Object target, Object argument, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Allowed once: throws unless b still holds the m_2.d sentinel. The pending handler is swapped
     * out under the lock and invoked outside it.
     */
    private final void completeProvide() {
        m_2 optionalProvider = (m_2) target;
        y5.b_2 provider = (y5.b_2) argument;
        if (optionalProvider.b != m_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        } else {
            y5.a_2 pendingHandler;
            synchronized (optionalProvider) {
                pendingHandler = optionalProvider.a;
                optionalProvider.a = null;
                optionalProvider.b = provider;
            }
            pendingHandler.j(provider);
        }
    }

    /**
     * While b is null the provider is queued in a. Afterwards it is resolved at once with get()
     * and added to b.
     */
    private final void addToList() {
        l_2 lazySet = (l_2) target;
        y5.b_2 provider = (y5.b_2) argument;
        synchronized (lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider);
            } else {
                lazySet.b.add(provider.get());
            }
        }
    }

    private final void deliverMessage() {

        o0_2 message = (o0_2) argument;

        try {
            // Acquires and releases the message's monitor before delivering it.
            synchronized (message) {
            }
            try {
                message.a.b(message.d, message.e);
            } finally {
                // Marks the message as done even when the target throws.
                message.b(true);
            }
        } catch (ExoPlaybackException e) {
            Y2.a_2.o("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    private final void releaseTrack() {
        AudioTrack audioTrack = (AudioTrack) target;
        M4.a_2 onClosedListener = (M4.a_2) argument;

        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // The listener is notified and the pending count drops even if flush or release
            // throws.
            onClosedListener.b();
            // Shut the shared release executor down once no release is pending.
            synchronized (z_2.g0) {
                if (--z_2.i0 == 0) {
                    z_2.h0.shutdown();
                    z_2.h0 = null;
                }
            }
        }
    }


    @Override
    public final void run() {
        // Equals Long.MIN_VALUE + 1, used as the "unset" time marker.
        long timeUnset = -9223372036854775807L;
        final int i = this.taskId;

        switch (i) {
            case 0:
                retrieveMedia();
                break;
            case 1:
                ((H.b_2) target).i((Typeface) argument);
                break;
            case 2:
                w_2 prefsCache = (w_2) target;
                Context context = (Context) argument;
                // Prefs are created once. A null context skips creation and leaves it for a later
                // run. Mode 0 is MODE_PRIVATE.
                if (prefsCache.a == null && context != null) {
                    prefsCache.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            case 3:
                D_2 sourcePeriod = (D_2) target;
                r_2 seekMap = (r_2) argument;

                D2.b_2 oldPeriodInfo = sourcePeriod.R;
                r_2 currentTimeline = seekMap;
                r_2 oldTimeline = currentTimeline;
                if (oldPeriodInfo != null) {
                    oldTimeline = new n_2(timeUnset);
                }
                sourcePeriod.Y = oldTimeline;
                long currentContentPositionMs = currentTimeline.j();
                sourcePeriod.Z = currentContentPositionMs;
                boolean shouldUpdateOldPlayingPeriod = true;
                // a0 is true only when f0 is false and j() returns the unset marker, which makes
                // b0 7 instead of 1.
                if (sourcePeriod.f0 || currentTimeline.j() != -9223372036854775807L) {
                    shouldUpdateOldPlayingPeriod = false;
                }
                sourcePeriod.a0 = shouldUpdateOldPlayingPeriod;
                sourcePeriod.b0 = shouldUpdateOldPlayingPeriod ? 7 : 1;
                sourcePeriod.G.r(currentContentPositionMs, currentTimeline.f(), sourcePeriod.a0);
                // When V is set, the period is updated but t() is skipped.
                if (sourcePeriod.V) return;
                sourcePeriod.t();
                break;
            case 4:
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? i_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter is 0–999 ms and the total delay is
                // 5000–5999 ms.
                int delayJitter = new Random().nextInt(Math.max(1000, 1));
                mainHandler.postDelayed(new K0.f_2((Context) argument, 0), delayJitter + 5000);
                break;
            case 5:
                Q5.i_2 clock = AppStartTrace.W;
                AppStartTrace appStartTrace = (AppStartTrace) target;
                A_2 traceMetric = (A_2) ((x_2) argument).j();
                appStartTrace.B.c(traceMetric, R5.i_2.FOREGROUND_BACKGROUND);
                break;
            case 6:
                P5.f_2 collector = (P5.f_2) target;

                P5.b_2 request = (P5.b_2) argument;
                collector.d(request.a, request.b);
                break;
            case 7:
                int result = ((u_2) target).d();
                ((p_2) argument).a(result);
                break;
            case 8: {
                W3.e_2 eventDispatcher = (W3.e_2) target;
                int sdkInt = Y2.D_2.a;
                g2.z_2 playerImpl = ((g2.w_2) eventDispatcher.C).A;
                g2.u_2 surfaceEvent = new g2.u_2((t_2) argument);
                playerImpl.L.e(25, surfaceEvent);
                break;
            }
            case 9: {
                W3.e_2 eventDispatcher = (W3.e_2) target;
                int sdkInt = Y2.D_2.a;
                h2.e_2 analyticsCollector = ((g2.w_2) eventDispatcher.C).A.Q;
                final h2.a_2 eventTime = analyticsCollector.M();
                analyticsCollector.N(eventTime, 1019, new h2.b_2(eventTime, (String) argument, 8));
                break;
            }
            case 10: {
                W3.e_2 eventDispatcher = (W3.e_2) target;
                int sdkInt = Y2.D_2.a;
                h2.e_2 analyticsCollector = ((g2.w_2) eventDispatcher.C).A.Q;
                final h2.a_2 eventTime = analyticsCollector.M();
                analyticsCollector.N(eventTime, 1030, new h2.b_2(eventTime, (Exception) argument, 23));
                break;
            }
            case 11:
                completeProvide();
                break;
            case 12:
                addToList();
                break;
            case 13:
                k_2 surfaceOwner = (k_2) target;

                final SurfaceTexture surfaceTexture = surfaceOwner.G;
                final Surface surface = surfaceOwner.H;
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) argument;
                final Surface newSurface = new Surface(newSurfaceTexture);
                surfaceOwner.G = newSurfaceTexture;
                surfaceOwner.H = newSurface;
                // The list is copy-on-write, so iteration sees a snapshot even if listeners change
                // meanwhile.
                Iterator listeners = ((CopyOnWriteArrayList) surfaceOwner.A).iterator();
                while (listeners.hasNext()) {
                    ((g2.w_2) listeners.next()).A.J(newSurface);
                }
                // The old texture and surface are released only after every listener has been
                // handed the new surface.
                if (surfaceTexture != null) surfaceTexture.release();
                if (surface != null) surface.release();
                break;
            case 14:
                a5.a_2 threadConfig = (a5.a_2) target;
                // Priority and StrictMode policy apply to the current thread before the task runs.
                // A null policy keeps the existing one.
                android.os.Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
                ((Runnable) argument).run();
                break;
            case 15:
                Callable callable = (Callable) target;
                a5.h_2 completion = (a5.h_2) argument;
                try {
                    // Exactly one of j (result) or k (exception) is called on the completion.
                    Object callResult = callable.call();
                    ((j) completion.A_3).j(callResult);
                } catch (Exception ex) {
                    ((j) completion.A_3).k(ex);
                }
                break;
            case 16:
                int jobServiceFlag = JobInfoSchedulerService.A;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                break;
            case 17:
                ((f5.m_2) target).c((String) argument, Boolean.FALSE);
                break;
            case 18:
                f5.m_2 controller = ((q_2) target).g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                s_2 crashHandler = controller.n;
                // The write is skipped while crashHandler.e is set. Without an open session only a
                // warning is logged.
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Milliseconds are truncated to whole seconds, e.g. 12,345 ms becomes 12.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.e();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        l5.c_2 reportingCoordinator = controller.m;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        reportingCoordinator.j((Throwable) argument, thread, sessionId, "error", timestampSeconds, false);
                    }
                }
                break;
            case 19:
                g2.z_2 player = (g2.z_2) target;
                e3.c_2 update = (e3.c_2) argument;
                // Each update subtracts its count b from b0. The playback info is applied only
                // when the remainder reaches 0.
                int remaining = player.b0 - update.b;
                player.b0 = remaining;
                if (update.d) {
                    player.c0 = update.c;
                    player.d0 = true;
                }
                if (update.g) player.e0 = update.e;
                if (remaining == 0) {
                    A0_2 newTimeline = ((i0_2) update.f).a;
                    if (!player.w0.a.q() && newTimeline.q()) {
                        player.x0 = -1;
                        player.y0 = 0L;
                    }
                    if (!newTimeline.q()) {
                        List list = Arrays.asList(((q0_2) newTimeline).H);
                        // The two lists must have equal sizes, because entries are paired by
                        // index.
                        Y2.a_2.i(list.size() == player.O.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((y_2) player.O.get(index)).b = (A0_2) list.get(index);
                        }
                    }

                    i0_2 playbackInfo = (i0_2) update.f;
                    // A discontinuity is reported only when the position actually moved.
                    boolean positionDiscontinuity = player.d0
                            && !(playbackInfo.b.equals(player.w0.b) && playbackInfo.d == player.w0.r);
                    long discontinuityPositionUs = timeUnset;
                    if (positionDiscontinuity) {
                        if (!newTimeline.q() && !playbackInfo.b.a()) {
                            y0_2 period = player.N;
                            newTimeline.h(playbackInfo.b.a, period);
                            // Outside the else branch, the reported position is d offset by the
                            // period's E.
                            discontinuityPositionUs = playbackInfo.d + period.E;
                        } else {
                            discontinuityPositionUs = playbackInfo.d;
                        }
                    }
                    // Cleared once used, so a discontinuity flag covers only the update that
                    // applied it.
                    player.d0 = false;
                    player.M(playbackInfo, 1, player.e0, positionDiscontinuity, player.c0, discontinuityPositionUs, -1);
                    break;
                }
                break;
            case 20:
                deliverMessage();
                break;
            case 21:
                f1_2 pending = (f1_2) target;
                ((g_2) pending.b).h((String) pending.c, (List) argument);
                break;
            case 22:
                Runnable runnable = (Runnable) argument;
                i.m_2 serialExecutor = (i.m_2) target;
                try {
                    runnable.run();
                } finally {
                    // Runs even when the task throws.
                    serialExecutor.a();
                }
                break;
            case 23: {
                ms listenerHolder = (ms) target;
                int sdkInt = Y2.D_2.a;
                h2.e_2 analyticsCollector = ((g2.w_2) listenerHolder.B).A.Q;
                final h2.a_2 eventTime = analyticsCollector.M();
                analyticsCollector.N(eventTime, 1012, new V_2(eventTime, (String) argument, 24));
                break;
            }
            case 24:
                releaseTrack();
                break;
            case 25:
                l2.c_2 sessionReference = (l2.c_2) target;
                l2.d_2 sessionManager = sessionReference.D;
                // The session is acquired only while O is nonzero and C is false, and is then
                // recorded in M.
                if (sessionManager.O != 0) {
                    if (!sessionReference.C) {
                        Looper looper = sessionManager.S;
                        looper.getClass();
                        sessionReference.B = sessionManager.b(looper, sessionReference.A, (H_2) argument, false);
                        sessionManager.M.add(sessionReference);
                    }
                }
                break;
            default:
                // Any taskId not listed above falls through to this branch.
                m5.c_2 reportQueue = (m5.c_2) target;
                try {
                    V1.u_2 transport = reportQueue.h;
                    S1.c_2 priority = S1.c_2.HIGHEST;
                    int attemptNumber = 1;
                    if ((transport instanceof V1.u_2)) {
                        V1.j transportContext = transport.a.b(priority);
                        v_2.a().d.a(transportContext, attemptNumber);
                    } else {
                        String tag = LogUtils.getTag("ForcedSender");
                        // Level 5 is Log.WARN.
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
