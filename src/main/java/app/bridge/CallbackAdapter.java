/*
 * Routes many unrelated callback interfaces through one class. The kind field picks the role and
 * the untyped target field holds the object that role works on. Each constructor fixes kind and
 * fills target. Each callback method then casts target to the type it needs, such as a cast load
 * request, a content info builder, a recycler view, a layout manager, the music service, a latch
 * or a coroutine continuation. The methods accept, onComplete and the row click handler r serve
 * more than one role, so they switch on kind to pick a branch.
 */
package app.bridge;

import castmedia.MediaLoadRequest;

import support.FocusRunnable;
import support.ListenerWrapper;
import support.SessionBinder;

import castsession.CastSession;
import castsession.ProgressListener;
import castsession.Session;
import castsession.SessionHandler;
import castsession.SessionListener;

import playback.PlaybackEndListener;
import playback.PlaybackStartListener;

import media.MediaIdHelper;
import castclient.RemoteClient;
import castclient.ResultEvent;
import castclient.ResultHolder;

import castimage.BitmapCallback;
import castimage.ImageTarget;

import castinternal.CastApiClient;
import castinternal.CastServiceProxy;
import castinternal.ConnectionClient;
import castinternal.Logger;
import castinternal.ParcelBinder;
import castinternal.RequestCallback;
import castinternal.RequestInfo;

import apicall.RemoteCall;

import apiclient.ParcelableHolder;
import apiclient.Preconditions;

import recycler.BoundsCallback;
import recycler.LayoutManager;
import recycler.LayoutParams;
import recycler.RecyclerRecycler;
import recycler.UpdateOp;
import recycler.ViewHolder;

import content.ContentBuilder;
import content.ContentHolder;

import contentimpl.ContentInfoWrapper;

import R.ExtraDataNodeProvider;
import R.NodeInfoHolder;
import R.NodeProviderDelegate;

import perfproto.SessionProto;
import perfproto.TraceProto;
import perfproto.TraceProtoBuilder;

import transport.ScheduleCallback;
import transport.TransportProviderImpl;

import transportapi.EventPriority;
import transportapi.PayloadEncoding;
import transportapi.TransportEvent;
import transportapi.TransportProvider;

import sessions.FirebaseEvent;

import snapshot.Snapshot;
import snapshot.SnapshotFactory;
import snapshot.SourceState;

import tasks.CanceledListener;
import tasks.CompleteCallback;
import tasks.CompleteListener;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;

import logging.LogUtils;

import fragment.Fragment;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import contentcompat.ContentInfoApi31;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import taskutil.TaskFactory;

import appset.AppSetClient;

import binder.ParcelCodec;

import remoteservice.ServiceClient;
import remoteservice.ServiceProxy;

import core.ActivityOptionsHelper;
import core.Api24Impl;

import compat.LegacyImpl;

import views.ViewStateHolder;

import handlers.MessageHandler;

import perfmetrics.TraceCounter;

import perfsession.SessionRecord;

import messaging.MessageEvent;
import messaging.MessageListener;

import app.image.QueueHelper;

import fontprovider.QueryWrapper;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.TransportControls;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionImplApi21;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenterViewHolder;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.PresenterViewHolder;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valnemex.lullabies.music_service.MusicService;
import com.valnemex.lullabies.ui.tv.TvBrowseFragment;
import com.valnemex.lullabies.ui.tv.TvPlaybackActivity;
import com.valnemex.lullabies.ui.tv.TvVerticalGridActivity;
import com.valnemex.lullabies.ui.tv.TvVerticalGridFragment;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.ClientHolder;
import com.google.android.gms.internal.cast.ParcelWriter;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state beyond kind and target, so each method must be called on an instance built for
 * its role; a mismatched target fails with a ClassCastException at the first cast.
 */
public class CallbackAdapter implements SessionListener, FailureListener, RequestCallback, BitmapCallback, RemoteCall, BoundsCallback, QueryWrapper, OnItemViewClickedListener, ContentBuilder, SuccessListener, CompleteListener, CanceledListener, Continuation, SnapshotFactory, MessageListener {

    public static CallbackAdapter instance;

    // selects which of the callback roles this instance plays
    public final int kind;
    /**
     * Holds the role object every callback casts. It stays null for kind 10, and may be null after
     * acquireUnstableContentProviderClient. Only close, query, requestFocusSafely and the default
     * branch of accept check for null.
     */
    public Object target;

    // <editor-fold desc="CallbackAdapter">
    public CallbackAdapter(CastApiClient client, String[] values) {
        // Kind 8 makes accept send this string array to the cast service proxy.
        this.kind = 8;
        target = values;
    }

    public CallbackAdapter(int kind) {
        this.kind = kind;
        // Kind 10 leaves target null. Kind 22 gets a node provider wrapping this instance, the
        // extra-data variant on SDK 26 and up. Kind 23 gets a one-count latch that onError, signal
        // or onResult releases. Every other kind gets an API 24 helper or LegacyImpl(2), depending
        // on the SDK level.
        switch (kind) {
            case 10: break;
            case 22:
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new ExtraDataNodeProvider(this);
                } else {
                    target = new NodeProviderDelegate(this);
                }
                break;
            case 23: {
                target = new CountDownLatch(1);
                break;
            }
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    target = new Api24Impl();
                } else {
                    target = new LegacyImpl(2);
                }
                break;
        }
    }

    public CallbackAdapter(Context context, Uri uri) {
        this.kind = 16;
        // acquireUnstableContentProviderClient returns null when no provider matches the URI,
        // which is why query and close check for null. A non-null client must later be released
        // through close.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public CallbackAdapter(ClipData clipData, int permissionFlags) {
        this.kind = 20;
        // The builder made here is what setFlags, setExtras, setLinkUri and build cast target to,
        // so those methods only work on kind 20 instances.
        target = ContentInfoApi31.createBuilder(clipData, permissionFlags);
    }

    /**
     * The caller picks kind and must pass a target of the type that kind's methods cast to, as
     * toTraceProto does with kind 12 for each subtrace.
     */
    public CallbackAdapter(Object object, int kind) {
        this.kind = kind;
        target = object;
    }

    public CallbackAdapter(MediaInfo mediaInfo) {
        this.kind = 1;
        // The fixed defaults are not checked here; they are only validated when buildLoadRequest
        // runs.
        target = new MediaLoadRequest(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null);
    }

    public CallbackAdapter(JSONObject json) throws JSONException {
        this.kind = 1;
        // Parses the request from JSON and uses kind 1, like the MediaInfo constructor, so both
        // feed buildLoadRequest.
        target = new MediaLoadRequest(json);
    }

    public CallbackAdapter(Resources resources) {
        this.kind = 0;
        // sleep timer choices: id, title, duration in milliseconds, selected
        String noTimerTitle = resources.getString(2132017563); // R.string.no_timer
        // Option ids run 0 to 8 in list order, and only the no-timer entry starts selected.
        // Durations are milliseconds, e.g. 300000 is 5 × 60 × 1000 for five minutes and 7200000 is
        // two hours.
        TimerOption noTimer = new TimerOption(0, noTimerTitle, 0L, true);
        String fiveMinutesTitle = resources.getString(2132017459); // R.string.min_5
        TimerOption fiveMinutes = new TimerOption(1, fiveMinutesTitle, 300000L, false);
        String tenMinutesTitle = resources.getString(2132017454); // R.string.min_10
        TimerOption tenMinutes = new TimerOption(2, tenMinutesTitle, 600000L, false);
        String fifteenMinutesTitle = resources.getString(2132017455); // R.string.min_15
        TimerOption fifteenMinutes = new TimerOption(3, fifteenMinutesTitle, 900000L, false);
        String twentyMinutesTitle = resources.getString(2132017456); // R.string.min_20
        TimerOption twentyMinutes = new TimerOption(4, twentyMinutesTitle, 1200000L, false);
        String thirtyMinutesTitle = resources.getString(2132017457); // R.string.min_30
        TimerOption thirtyMinutes = new TimerOption(5, thirtyMinutesTitle, 1800000L, false);
        String fortyFiveMinutesTitle = resources.getString(2132017458); // R.string.min_45
        TimerOption fortyFiveMinutes = new TimerOption(6, fortyFiveMinutesTitle, 2700000L, false);
        String oneHourTitle = resources.getString(2132017361); // R.string.hour_1
        TimerOption oneHour = new TimerOption(7, oneHourTitle, 3600000L, false);
        String twoHoursTitle = resources.getString(2132017362); // R.string.hour_2
        List options = (List) CollectionsKt.listOf(new TimerOption[]{noTimer, fiveMinutes, tenMinutes, fifteenMinutes,
                twentyMinutes, thirtyMinutes, fortyFiveMinutes, oneHour,
                new TimerOption(8, twoHoursTitle, 7200000L, false)});
        // The nine-entry list is the initial LiveData value, so observers receive it when they
        // start observing.
        target = new MutableLiveData(options);
    }
    // </editor-fold>

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        // The cast only checks that the session is a CastSession; resuming takes no further
        // action.
        CastSession castSession = (CastSession)session;
    }

    @Override
    public void onRequestReplaced(String requestId, long originalId, long newId, long currentTime) {
        // target must be the result holder of a pending remote request.
        ResultHolder resultHolder = (ResultHolder)target;
        try {
            // A replaced request is completed with the fixed status 2103 and event type 1, while
            // onRequestCompleted uses the real status and type 2.
            Status status = new Status(2103, null, null, null);
            ResultEvent resultEvent = new ResultEvent(status, 1);
            resultHolder.setResult(resultEvent);
        } catch (IllegalStateException e) {
            Logger logger = RemoteClient.logger;
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced", new Object[0]), e);
        }
        // Every progress listener of the owner hears about the replacement with status 2103,
        // whether or not the result was set.
        Iterator it = resultHolder.owner.listeners.iterator();
        while (it.hasNext()) {
            ((ProgressListener) it.next()).onRequestProgress(requestId, originalId, 2103, newId, currentTime);
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi31.setFlags((ContentInfo.Builder) target, flags);
    }

    /**
     * Validates the request from a kind 1 constructor and returns that same object.
     */
    public MediaLoadRequest buildLoadRequest() {
        MediaLoadRequest finalRequest = (MediaLoadRequest) target;

        if (finalRequest.media == null) {
            throw new IllegalArgumentException("media cannot be null." );
        }
        // A NaN start time passes and only a negative number is rejected, e.g. -1.0 fails while
        // NaN and 0.0 pass.
        if (!Double.isNaN(finalRequest.startTime) && finalRequest.startTime < 0.0) {
            throw new IllegalArgumentException( "startTime cannot be negative or NaN." );
        }
        // playbackDuration may be any non-NaN value, positive infinity included.
        if (Double.isNaN(finalRequest.playbackDuration)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        // preloadTime must be a number of at least zero: NaN or -0.5 throw, while 0.0 passes.
        if (Double.isNaN(finalRequest.preloadTime) || finalRequest.preloadTime < 0) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return finalRequest;
    }

    /**
     * Converts the performance trace in target into its proto. The proto gets the name, the start
     * time, the duration between the two timers, the counters, nested subtraces, attributes and
     * the non-null sessions.
     */
    public TraceProto toTraceProto() {
        TraceProtoBuilder builder = TraceProto.newBuilder();
        builder.setName(((Trace) target).D);
        builder.setStartTime(((Trace) target).K.timeMicros);
        Trace trace = (Trace) target;
        builder.setDuration(trace.K.getDurationMicros(trace.L));
        for (TraceCounter counter : (Collection<TraceCounter>) ((Trace) target).E.values()) {
            // Each counter is written with the value its atomic count holds at this moment.
            builder.putCounter(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace) target).H;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Each subtrace is wrapped in a kind 12 adapter and converted recursively, so a
                // trace tree of any depth becomes nested protos.
                builder.addSubtrace(new CallbackAdapter(subtrace, 12).toTraceProto());
            }
        }
        Map<String, String> attributes = ((Trace) target).getAttributes();
        // copyOnWrite prepares the builder's instance before its attribute map is changed
        // directly. The sessions append below uses the same pattern.
        builder.copyOnWrite();
        TraceProto.getMutableAttributes((TraceProto) builder.instance).putAll(attributes);
        Trace current = (Trace) target;
        List sessions;
        // The session list is copied under its own lock, so concurrent additions can't change it
        // mid-copy. Null entries are dropped and the copy is made read-only.
        synchronized (current.G) {
            ArrayList nonNullSessions = new ArrayList<>();
            for (SessionRecord session : (List<SessionRecord>) current.G) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        SessionProto[] sessionProtos = SessionRecord.toProtos(sessions);
        // If toProtos returns null, no sessions are added to the proto.
        if (sessionProtos != null) {
            List protoList = Arrays.asList(sessionProtos);
            builder.copyOnWrite();
            TraceProto.addAllSessions((TraceProto) builder.instance, (List) protoList);
        }
        return (TraceProto) builder.build();
    }

    /**
     * A failure releases the latch just as signal and onResult do, so a waiting thread resumes on
     * any outcome.
     */
    @Override
    public void onError(Exception e) {
        ((CountDownLatch)target).countDown();
    }

    public NodeInfoHolder getLayoutItem(int virtualViewId) {
        return null;
    }

    /**
     * Applies one queued adapter update to the layout manager N: cmd 1 adds, 2 removes, 4 updates
     * (also passing the recycler view) and 8 moves. Any other cmd is ignored.
     */
    public void dispatchUpdate(UpdateOp update) {
        int cmd = update.cmd;
        RecyclerView r = (RecyclerView)target;
        if (cmd == 1) {
            r.N.onItemsAdded(update.positionStart, update.itemCount);
        } else if (cmd == 2) {
            r.N.onItemsRemoved(update.positionStart, update.itemCount);
        } else if (cmd == 4) {
            r.N.onItemsUpdated(r, update.positionStart, update.itemCount);
        } else {
            if (cmd != 8) {
                return;
            }
            // For a move, positionStart and itemCount are forwarded as the two arguments.
            r.N.onItemsMoved(update.positionStart, update.itemCount);
        }
    }

    public NodeInfoHolder getItemOrNull(int virtualViewId) {
        return null;
    }

    /**
     * target is a Provider, and get is called on every send, so the transport provider is only
     * looked up when an event goes out.
     */
    public void sendSessionEvent(FirebaseEvent firebaseEvent) {
        // The event is sent as JSON on the FIREBASE_APPQUALITY_SESSION transport with DEFAULT
        // priority. ListenerWrapper(this, 6) is passed to getTransport, and ScheduleCallback(0)
        // receives the send outcome.
        TransportProvider transportProvider = (TransportProvider) ((Provider) target).get();
        ((TransportProviderImpl) transportProvider).getTransport("FIREBASE_APPQUALITY_SESSION", new PayloadEncoding("json"), new ListenerWrapper(this, 6)).send(new TransportEvent(null, firebaseEvent, EventPriority.DEFAULT), new ScheduleCallback(0));
    }

    /**
     * Marks every attached and cached holder whose position lies in the half-open range
     * [positionStart, positionStart + itemCount). E.g. start 3 with count 2 touches positions 3
     * and 4 but not 5.
     */
    public void onItemRangeUpdated(int positionStart, int itemCount, Object layoutParams) {
        RecyclerView r = (RecyclerView)target;
        int positionEnd = itemCount + positionStart;
        int childCount = r.F.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = r.F.getChildAt(index);
            ViewHolder holder = RecyclerView.L(child);
            // Attached holders that shouldIgnore reports are left untouched.
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    // The holder gets flag 2 and the payload is queued on it. Its layout params'
                    // insets are marked dirty so they are recomputed.
                    holder.addFlags(2);
                    holder.addChangePayload(layoutParams);
                    ((LayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        RecyclerRecycler recycler = r.C;
        ArrayList cachedViews = recycler.cachedViews;
        // The walk runs from the end, so any removal by recycleCachedViewAt only shifts entries
        // already visited.
        for (int size = cachedViews.size() - 1; size >= 0; size--) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(size);
            if (viewHolder != null) {
                int position2 = viewHolder.position;
                if (position2 >= positionStart && position2 < positionEnd) {
                    viewHolder.addFlags(2);
                    // Cached holders in range get flag 2 and are recycled out of the cache instead
                    // of receiving the payload.
                    recycler.recycleCachedViewAt(size);
                }
            }
        }
        r.M0_3 = true;
    }

    /**
     * Shifts by offset every attached and cached holder at or after positionStart. E.g. start 5
     * with offset 2 moves 5 to 7 and 7 to 9, while 4 stays put; a negative offset shifts them down
     * the same way.
     */
    public void offsetPositions(int positionStart, int offset) {
        RecyclerView r = (RecyclerView)target;
        int childCount = r.F.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.L(r.F.getChildAt(index));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(offset, false);
                // structureChanged is set only when an attached holder moves; cached holders shift
                // without setting it.
                r.I0.structureChanged = true;
            }
        }
        ArrayList cachedViews = r.C.cachedViews;
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(index);
            if (viewHolder != null && viewHolder.position >= positionStart) {
                viewHolder.offsetPosition(offset, false);
            }
        }
        // requestLayout schedules a pass that uses the shifted positions.
        r.requestLayout();
        r.L0_3 = true;
    }

    /**
     * Moves one item from from to to and shifts the items between them by one toward the freed
     * slot. Moving 2 to 5 gives the holder at 2 an offset of +3, while 3, 4 and 5 each get -1.
     * Moving 5 to 2 gives 5 an offset of -3 and 2, 3, 4 each +1.
     */
    public void onItemMoved(int from, int to) {
        int end;
        int start;
        int inBetweenOffset;
        int cachedStart;
        int cachedEnd;
        RecyclerView r = (RecyclerView)target;
        int childCount = r.F.getChildCount();
        // start and end bound an inclusive range whichever way the move goes.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.L(r.F.getChildAt(index));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    r.I0.structureChanged = true;
                }
            }
        }
        RecyclerRecycler recycler = r.C;
        // The cache pass recomputes the same range. inBetweenOffset keeps its value from the first
        // branch, so both passes shift identically.
        if (from < to) {
            inBetweenOffset = -1;
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedStart = to;
            cachedEnd = from;
        }
        ArrayList cachedViews = recycler.cachedViews;
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(index);
            if (viewHolder != null) {
                int position2 = viewHolder.position;
                if (position2 >= cachedStart && position2 <= cachedEnd) {
                    if (position2 == from) {
                        viewHolder.offsetPosition(to - from, false);
                    } else {
                        viewHolder.offsetPosition(inBetweenOffset, false);
                    }
                }
            }
        }
        r.requestLayout();
        r.L0_3 = true;
    }

    /**
     * Sets the view to GONE only while it has a parent, then always resets the state holder in
     * target to 0.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewStateHolder)target).setState(0);
    }

    public boolean performAccessibilityAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    /**
     * Finds a view that can take focus and posts a FocusRunnable to it. target is the starting
     * view, and a null target makes this a no-op.
     */
    public void requestFocusSafely() {
        View view = (View)target;
        if (view == null) {
            return;
        }
        View focused;
        // A view in edit mode or one that edits text requests focus itself; any other view defers
        // to whatever already holds focus under its root.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focused = view;
        } else {
            focused = view.getRootView().findFocus();
        }
        if (focused == null) {
            // If nothing holds focus, the root's content view is used instead.
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        // The runnable is posted only when that view's window has focus; otherwise nothing is
        // scheduled.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new FocusRunnable(focused, 9));
        }
    }

    /**
     * The snapshot is taken of the parent of the source state in target, not of the state itself.
     */
    @Override
    public Object copy() {
        return new Snapshot((SourceState)((SourceState)target).parent);
    }

    /**
     * Performs the remote call this instance stands for. Kind 8 sends the string array to the cast
     * service. Any other kind sends the ParcelableHolder in target, then completes the callback
     * with null.
     */
    @Override
    public void accept(Object client, Object source) {
        try {
            switch (kind) {
                case 8: {
                    ConnectionClient connectionClient = (ConnectionClient)client;
                    CompleteCallback completeCallback = (CompleteCallback)source;
                    // The completion callback is wrapped in a binder and written to the parcel
                    // ahead of the string array.
                    ParcelBinder parcelBinder = new ParcelBinder(0, completeCallback);
                    CastServiceProxy proxy = (CastServiceProxy)connectionClient.getService();
                    Parcel parcel = proxy.obtainParcel();
                    ParcelWriter.d(parcel, parcelBinder);
                    parcel.writeStringArray((String[]) target);
                    // one-way call with transaction code 5
                    proxy.transactOneway(parcel, 5);
                    break;
                }
                default: {
                    ServiceClient serviceClient = (ServiceClient)client;
                    CompleteCallback completion = (CompleteCallback)source;
                    ServiceProxy proxy = (ServiceProxy)serviceClient.getService();
                    Parcel parcel = Parcel.obtain();
                    // The interface token comes first, then a presence int: 0 for a null holder,
                    // or 1 followed by the holder's own parcel form.
                    parcel.writeInterfaceToken(proxy.descriptor);

                    int marker = ParcelCodec.marker;
                    ParcelableHolder parcelableHolder = (ParcelableHolder)target;
                    if (parcelableHolder == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        parcelableHolder.writeToParcel(parcel, 0);
                    }
                    try {
                        // Transaction code 1 uses flag 1, the one-way flag, so no reply parcel is
                        // passed. The parcel is recycled on both the normal and the throwing path.
                        proxy.remote.transact(1, parcel, null, 1);
                        parcel.recycle();
                    } catch (Throwable th) {
                        parcel.recycle();
                        throw th;
                    }
                    // The result is set only after transact returns; a thrown exception skips it
                    // and propagates.
                    completion.setResult(null);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, a checked RemoteException included, is rethrown unchanged through
            // sneakyThrow, so accept needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs when a cast session starts; target must be the music service.
     */
    @Override
    public void onSessionStarted(Session session, String applicationId) {
        CastSession castSession = (CastSession)session;

        MusicService service = (MusicService) target;
        Bundle extras = service.sessionExtras;
        // The thread check runs before the extras change, so they are only updated on the main
        // thread.
        Preconditions.checkMainThread("Must be called from the main thread.");
        // The device name D is stored under the cast-name key. The whole extras bundle is then
        // pushed to the media session.
        extras.putString("com.valnemex.lullabies.CAST_NAME", castSession.castDevice.D);
        ((MediaSessionImplApi21) service.mediaSession.B).a.setExtras(service.sessionExtras);
        PlaybackStartListener listener
                = new PlaybackStartListener(service.musicProvider, service);
        // The binder is attached before playback switches, with true passed to switchToPlayback.
        // onSessionEnded does the reverse: it detaches with null and passes false.
        SessionBinder.attach(service.mediaSession);
        service.playbackManager.switchToPlayback(listener, true);
    }

    /**
     * Builds the platform ContentInfo from the builder in target and wraps it for the compat API.
     */
    @Override
    public ContentHolder build() {
        return new ContentHolder(new ContentInfoWrapper(((ContentInfo.Builder) target).build()));

    }

    @Override
    public void close() {
        // Releases the client from the Context/Uri constructor; a null client, when no provider
        // matched, is skipped.
        ContentProviderClient cpo = (ContentProviderClient) target;
        if (cpo != null) {
            cpo.release();
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi31.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        // Only the session cast happens; a failed start changes nothing here.
        CastSession castSession = (CastSession)session;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient cpo = (ContentProviderClient) target;
        if (cpo == null) {
            return null;
        }

        try {
            return cpo.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public int getFreeSpace() {
        // Returns the layout manager height minus its bottom padding, e.g. height 800 with bottom
        // padding 16 gives 784.
        LayoutManager r = (LayoutManager) target;
        return r.height - r.getPaddingBottom();
    }

    /**
     * Maps a failed app set ID task to a retry or a clearer error. Successful and canceled tasks,
     * and failures that aren't ApiException, are returned unchanged.
     */
    @Override
    public Object handleTaskResult(Task task) {
        ClientHolder kj = (ClientHolder) target;
        String timeoutMessage = "The operation to get app set ID timed out. Please try again later.";
        if (!task.isSuccessful() && !task.canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                // Codes 43001, 43002, 43003 and 17 retry by asking the AppSetClient in the holder
                // for a new task. 43000 becomes the internal-error failure and 15 the timed-out
                // failure. Any other code returns the original task.
                int statusCode = apiException.A.A_3;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = TaskFactory.forException(
                                new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        task = TaskFactory.forException(new Exception(timeoutMessage));
                    }
                } else {
                    task = ((AppSetClient) kj.C).requestInfo();
                }
            }
        }

        return task;
    }

    /**
     * Kind 4 reports the launchApplication result for the handler's cast session. Other kinds
     * bridge the task to the coroutine continuation in target.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 4:
                CastSession.reportResult((CastSession) ((SessionHandler) target).session, "launchApplication", task);
                return;
            default: {
                Exception exception = task.getException();
                // An exception wins over cancellation. A task with an exception resumes with a
                // failure, a canceled one without an exception cancels the continuation, and only
                // the rest resume with their result.
                if (exception == null) {
                    if (task.canceled) {
                        ((CancellableContinuation) target).cancel(null);
                    } else {
                        ((CancellableContinuation) target).resumeWith(task.getResult());
                    }
                } else {
                    ((CancellableContinuation) target).resumeWith(ResultKt.createFailure(exception));
                }
                return;
            }
        }
    }

    /**
     * Returns the decorated top edge moved up by the top margin, e.g. decorated top 40 with
     * topMargin 8 gives 32.
     */
    @Override
    public int getDecoratedTopWithMargin(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return ((LayoutManager)target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * Counts down the kind 23 latch, releasing any thread waiting on it.
     */
    @Override
    public void signal() {
        ((CountDownLatch) target).countDown();

    }

    @Override
    public void onSessionResumeFailed(Session session, String s) {
        // Only the session cast happens; a failed resume changes nothing here.
        CastSession castSession = (CastSession)session;
    }

    /**
     * Follows the same flow as onRequestReplaced, but with the actual status code and event type
     * 2; listeners receive that same code.
     */
    @Override
    public void onRequestCompleted(String requestId, long originalId, int statusCode, RequestInfo requestInfo, long newId, long currentTime) {
        ResultHolder resultHolder = (ResultHolder)target;
        try {
            Status status = new Status(statusCode, null, null, null);
            ResultEvent resultEvent = new ResultEvent(status, 2);
            resultHolder.setResult(resultEvent);
        } catch (IllegalStateException e) {
            Logger logger = RemoteClient.logger;
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted", new Object[0]), e);
        }
        Iterator it = resultHolder.owner.listeners.iterator();
        while (it.hasNext()) {
            ((ProgressListener) it.next()).onRequestProgress(requestId, originalId, statusCode, newId, currentTime);
        }
    }

    /**
     * A success releases the same latch as onError.
     */
    @Override
    public void onResult(Object result) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Undoes onSessionStarted. It removes the cast name, republishes the extras, detaches the
     * binder and switches playback with a PlaybackEndListener and false.
     */
    @Override
    public void onSessionEnded(Session session, int error) {
        CastSession castSession = (CastSession)session;

        LogUtils.logMessage(MusicService.TAG, "onSessionEnded");
        MusicService service = (MusicService) target;
        Bundle extras = service.sessionExtras;
        extras.remove("com.valnemex.lullabies.CAST_NAME");
        ((MediaSessionImplApi21) service.mediaSession.B).a.setExtras(service.sessionExtras);
        PlaybackEndListener listener
                = new PlaybackEndListener(service, service.musicProvider);
        SessionBinder.attach(null);
        service.playbackManager.switchToPlayback(listener, false);
    }

    @Override
    public void onSessionStarting(Session session) {
        // Only the session cast happens; the starting phase takes no action.
        CastSession castSession = (CastSession)session;
    }

    @Override
    public void onSessionEnding(Session session, int error) {
        // Only the session cast happens; the ending phase takes no action, and the work is done in
        // onSessionEnded.
        CastSession castSession = (CastSession)session;
    }

    /**
     * Handles clicks on row items; kind 18 serves the browse fragment and any other kind the
     * vertical grid fragment.
     */
    @Override
    public void r(PresenterViewHolder itemViewHolder, Object item, RowPresenterViewHolder rowViewHolder, Row row) {
        switch (kind) {
            case 18: {
                Fragment fragment = (TvBrowseFragment) target;
                if (item instanceof MediaBrowserCompat$MediaItem) {
                    MediaBrowserCompat$MediaItem mediaItem = (MediaBrowserCompat$MediaItem) item;
                    // A playable item is only logged. A browsable one opens the grid activity with
                    // its media id and title as extras.
                    if (mediaItem.isPlayable()) {
                        LogUtils.logMessageWithValue(TvBrowseFragment.TAG, "Ignoring click on PLAYABLE MediaItem in"
                                + "TvBrowseFragment. mediaId=", mediaItem.mDescription.mMediaId);
                    } else {
                        Intent intent = new Intent(fragment.getActivity(),
                                TvVerticalGridActivity.class);
                        intent.putExtra("com.example.lullabies.MEDIA_ID", mediaItem.mDescription.mMediaId);
                        intent.putExtra("com.example.lullabies.BROWSE_TITLE",
                                mediaItem.mDescription.mTitle);
                        fragment.startActivity(intent);
                    }
                } else if (item instanceof MediaSessionCompat$QueueItem) {
                    MediaSessionCompat$QueueItem queueItem = (MediaSessionCompat$QueueItem) item;
                    final MediaControllerCompat con = MediaControllerCompat.getMediaController(fragment.getActivity());
                    // Skips only when the clicked queue item isn't already active; the playback
                    // activity opens either way.
                    if (!QueueHelper.isActiveItem(fragment.getActivity(), queueItem)) {
                        con.getTransportControls().a.skipToQueueItem(queueItem.mId);
                    }
                    Intent intent = new Intent(fragment.getActivity(),
                            TvPlaybackActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            }
            default: {
                Fragment fragment = (TvVerticalGridFragment) target;
                final MediaControllerCompat con = MediaControllerCompat.getMediaController(fragment.getActivity());
                // Without a media controller the click is dropped.
                if (con == null) {
                    return;
                }
                TransportControls controls = con.getTransportControls();
                // Every item is cast to a media item, so any other type throws here.
                MediaBrowserCompat$MediaItem mediaItem = (MediaBrowserCompat$MediaItem) item;
                // Playback from the media id starts only when that item isn't already playing; the
                // playback activity opens in both cases.
                if (!MediaIdHelper.isMediaItemPlaying(fragment.getActivity(), mediaItem)) {
                    String mediaId = mediaItem.mDescription.mMediaId;
                    controls.a.playFromMediaId(mediaId, null);
                }
                Intent intent = new Intent(fragment.getActivity(),
                        TvPlaybackActivity.class);
                // A scene transition named "hero" links the card's main image to the playback
                // activity.
                Bundle bundle =
                        ActivityOptionsHelper.makeSceneTransition(fragment.getActivity(),
                                ((ImageCardView) itemViewHolder.a).getMainImageView(),
                                "hero").toBundle();
                fragment.getActivity().startActivity(intent, bundle);
                break;
            }
        }
    }

    @Override
    public View findViewByPosition(int index) {
        // Looks up the child at that index among the layout manager's current children.
        return ((LayoutManager)target).getChildAt(index);
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
        // Only the session cast happens; suspension takes no action.
        CastSession castSession = (CastSession)session;
    }

    /**
     * Stopping a cast session saves the current playback position; nothing else changes here.
     */
    @Override
    public void onSessionStopped(Session session) {
        CastSession castSession = (CastSession)session;
        ((MusicService) target).playbackManager.playback.savePosition();
    }

    @Override
    public int getChildCount() {
        // Returns the layout manager's top padding.
        LayoutManager r = ((LayoutManager)target);
        return r.getPaddingTop();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi31.setLinkUri((ContentInfo.Builder) target, uri);
    }

    /**
     * Returns the decorated bottom edge extended by the bottom margin, e.g. decorated bottom 120
     * with bottomMargin 8 gives 128.
     */
    @Override
    public int getDecoratedBottomWithMargin(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return ((LayoutManager)target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Places the bitmap in a 16:9 frame of the same width and delivers it to the image target; a
     * null bitmap is delivered as null.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Logger logger = ImageTarget.logger;
        Bitmap scaled = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 16:9 frame of the same width, source centered vertically
            int frameHeight = (int) (((9.0f * width) / 16.0f) + 0.5f);
            // The height was rounded by adding 0.5 before truncating, so width 1600 gives 900.5,
            // then 900. A 1600×1200 source gets top -150 and is drawn unscaled, losing 150 pixels
            // at top and bottom. A 1600×800 source gets top 50, leaving empty bands above and
            // below.
            float top = (frameHeight - height) / 2.0f;
            RectF destination = new RectF(0.0f, top, width, height + top);
            // A null config falls back to ARGB_8888.
            Bitmap.Config config = bitmap.getConfig();
            scaled = Bitmap.createBitmap(width, frameHeight,
                    config == null ? Bitmap.Config.ARGB_8888 : config);
            new Canvas(scaled).drawBitmap(bitmap, null, destination, null);
        }

        ((ImageTarget) target).deliver(scaled, 0);
    }

    /**
     * Calling getClass on target throws if it is null, before the static handler processes the
     * event.
     */
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        ((MessageHandler)target).getClass();
        MessageHandler.handle(messageEvent);
    }

    // rethrows checked exceptions from the binder calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is and no value is
        // ever returned.
        throw (T) thrown;
    }
}
