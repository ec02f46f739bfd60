/*
 * Relays media-controller events to one target object, and callbackType chooses how the target is
 * cast and which of its methods run. Each event method is a switch over that type, and a type it
 * does not list does nothing. The constructor wraps this instance in a CallbackStub. Messages
 * reach a CallbackMessageHandler only after setHandler gets a Handler, whose looper the new
 * handler uses; before that, and after setHandler(null), postMessage drops them. binderDied goes
 * through that same path as message 8.
 */
package mediasession;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.CallbackStub;
import android.support.v4.media.session.CallbackMessageHandler;
import android.support.v4.media.session.CallbackRegistration;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import browse.MediaListFragment;

import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;
import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;
import com.valnemex.lullabies.ui.tv.TvBrowseFragment;
import com.valnemex.lullabies.ui.tv.TvPlaybackActivity;
import com.valnemex.lullabies.ui.tv.TvPlaybackFragment;

import logging.LogUtils;

import playall.PlayAllFragment;

import java.util.List;

/**
 * Media controller callback that forwards session events to a target chosen by the callback type.
 */

public final class ControllerCallback implements IBinder.DeathRecipient {

    /**
     * Null until setHandler receives a non-null Handler; postMessage checks it before every send.
     */
    public CallbackMessageHandler handler;
    public CallbackRegistration binderCallback;
    /**
     * callbackType picks the class target is cast to: 0 PlaybackControlsHost, 1
     * PlaybackControlsFragment, 2 FullScreenPlayerActivity, 3 MediaListFragment, 4
     * PlayAllFragment, 5 TvBrowseFragment, 6 TvPlaybackActivity, 7 MediaRouteControllerDialog, 8
     * MediaRouteDynamicControllerDialog. A mismatched target throws ClassCastException, and a type
     * a method does not list is ignored.
     */
    public final int callbackType;
    public final Object target;
    public final CallbackStub callbackStub;

    /**
     * Creates a new callback.
     */
    public ControllerCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
        // The stub receives this instance only after callbackType and target are assigned, so both
        // are already set when it is made.
        this.callbackStub = new CallbackStub(this);
    }

    /**
     * Handles changes to the metadata.
     *
     * @param metadata The current metadata for the session or null if none.
     */
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        switch (callbackType) {
            case 0:
                // Only the host's shouldShowControls decides between showing and hiding; the
                // metadata argument is not read, even when it is null.
                if (((PlaybackControlsHost) target).shouldShowControls()) {
                    ((PlaybackControlsHost) target).showPlaybackControls();
                } else {
                    LogUtils.log(PlaybackControlsHost.TAG,
                            "mediaControllerCallback.onMetadataChanged: " +
                                    "hiding controls because metadata is null");
                    ((PlaybackControlsHost) target).hidePlaybackControls();
                }
                break;

            case 1:
                if (metadata != null) {
                    LogUtils.log(PlaybackControlsFragment.TAG, "Received metadata state change to mediaId=",
                            metadata.getDescription().mMediaId, " song=", metadata.getDescription().mTitle);
                    ((PlaybackControlsFragment) target).updateMetadata(metadata);
                }
                break;

            case 2:
                // Logs before the null check, so a null metadata is still logged, then returns
                // from the method rather than breaking out of the switch.
                LogUtils.log(FullScreenPlayerActivity.TAG, "onMetadataChanged changed");
                if (metadata == null) {
                    return;
                }
                // The description is pushed before the full metadata, and both calls go to the
                // activity.
                MediaDescriptionCompat desc = metadata.getDescription();
                ((FullScreenPlayerActivity) target).updateMediaDescription(desc);
                ((FullScreenPlayerActivity) target).updateMetadata(metadata);
                break;
            case 3:
                if (metadata != null) {
                    LogUtils.log(MediaListFragment.TAG, "Received metadata change to media ",
                            metadata.getDescription().mMediaId);
                    ((MediaListFragment) target).adapter.d();
                }
                break;
            case 5:
                if (metadata != null) {
                    // The metadata is only a trigger here: the queue and active item id are read
                    // fresh from the controller found through the fragment, and then the range
                    // from 0 to the current size of the adapter's c list is passed on.
                    TvBrowseFragment tvBrowseFragment = (TvBrowseFragment) target;
                    MediaControllerCompat mediaController = MediaControllerCompat
                            .getMediaController(tvBrowseFragment.i());
                    // -1 is passed as the active queue id when getPlaybackState() returns null.
                    final long activeQueueId = mediaController.getPlaybackState() == null ?
                            -1L :
                            mediaController.getPlaybackState().mActiveItemId;
                    TvBrowseFragment.updateQueue(tvBrowseFragment,
                            mediaController.getQueue(),
                            activeQueueId);
                    tvBrowseFragment.listRowAdapter.c(0,
                            tvBrowseFragment.listRowAdapter.c.size());
                }
                break;
            case 6:
                // Logs a null title when metadata is null and, unlike cases 1 to 3, passes a null
                // metadata on to the playback fragment; nothing is forwarded while
                // playbackFragment is null.
                LogUtils.log(TvPlaybackActivity.TAG, "onMetadataChanged, title=",
                        metadata == null ? null : metadata.getDescription().mTitle);
                if (((TvPlaybackActivity) target).playbackFragment != null) {
                    ((TvPlaybackActivity) target).playbackFragment
                            .updateMetadata(metadata);
                }
                break;
            case 7:
                // A null metadata stores a null description in the dialog's field before t() and
                // then s(false) run.
                MediaDescriptionCompat descriptionCompat = metadata == null ? null : metadata.getDescription();
                ((MediaRouteControllerDialog)target).w0 = descriptionCompat;
                ((MediaRouteControllerDialog)target).t();
                ((MediaRouteControllerDialog)target).s(false);
                break;

            case 8:
                // Same pattern as case 7 for the dynamic dialog: the description, possibly null,
                // is stored in l0 before i() and n() are called.
                MediaDescriptionCompat descriptionCompat2 = metadata == null ? null : metadata.getDescription();
                ((MediaRouteDynamicControllerDialog) target).l0 = descriptionCompat2;
                ((MediaRouteDynamicControllerDialog) target).i();
                ((MediaRouteDynamicControllerDialog) target).n();
                break;
        }
    }

    public final void ignoreMetadata(MediaMetadataCompat metadata) {

    }

    /**
     * Sends message 8 with no object or data, so it is delivered only if a handler is set and is
     * otherwise lost.
     */
    @Override
    final public void binderDied() {
        postMessage(8, null, null);
    }

    /**
     * Handles changes to the playback state.
     *
     * @param state The new playback state of the session
     */
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        switch (callbackType) {
            case 0:
                // As in onMetadataChanged, the host alone decides; here an IllegalStateException
                // thrown while showing is caught and logged instead of reaching the caller.
                if (((PlaybackControlsHost) target).shouldShowControls()) {
                    try {
                        ((PlaybackControlsHost) target).showPlaybackControls();
                    } catch (IllegalStateException e) {
                        LogUtils.log(PlaybackControlsHost.TAG, e);
                    }
                } else {
                    // The hide branch reads state.mState for the log, so it needs a non-null
                    // state.
                    LogUtils.log(PlaybackControlsHost.TAG,
                            "mediaControllerCallback.onPlaybackStateChanged: " +
                                    "hiding controls because state is ",
                            state.mState);
                    ((PlaybackControlsHost) target).hidePlaybackControls();
                }
                break;
            case 1:
                // Reads state.mState before forwarding, so this type also needs a non-null state.
                LogUtils.log(PlaybackControlsFragment.TAG, "Received playback state change to state ",
                        state.mState);
                ((PlaybackControlsFragment) target).updatePlaybackState(state);
                break;
            case 2:
                LogUtils.log(FullScreenPlayerActivity.TAG, "onPlaybackstate changed",
                        state);
                ((FullScreenPlayerActivity) target).updatePlaybackState(state);
                break;
            case 3:
                LogUtils.log(MediaListFragment.TAG, "Received state change: ", state);
                ((MediaListFragment) target).adapter.d();
                ((MediaListFragment) target).updatePlaybackState(state);
                break;
            // The state argument is not used; only updatePlaybackControls is called.
            case 4:
                ((PlayAllFragment) target).updatePlaybackControls();

                break;
            case 6:
                // A null playbackFragment drops the state after it is logged.
                LogUtils.log(TvPlaybackActivity.TAG, "onPlaybackStateChanged, state=",
                        state);
                // Buffering states (6) are not forwarded to the fragment
                if (((TvPlaybackActivity) target).playbackFragment != null && state.mState != 6) {
                    ((TvPlaybackActivity) target).playbackFragment.updatePlaybackState(state);
                }
                break;
            // Stores the state in v0 and calls s(false), but unlike the metadata path it does not
            // call t().
            case 7:
                ((MediaRouteControllerDialog) target).v0 = state;
                ((MediaRouteControllerDialog) target).s(false);
                break;
        }
    }

    public final void ignorePlaybackState(PlaybackStateCompat state) {
    }

    /**
     * Handles changes to items in the queue.
     *
     * @param queue A list of items in the current play queue.
     */
    public void onQueueChanged(List
                                       queue) {
        // Only type 5 reacts. Unlike onMetadataChanged, it uses the queue argument instead of
        // re-reading the queue, while the active item id still comes from the controller's
        // playback state, or -1 when that is null.
        switch (callbackType) {
            case 5:
                MediaControllerCompat mediaController = MediaControllerCompat
                        .getMediaController(
                                ((TvBrowseFragment) target).i());
                final long activeQueueId = mediaController.getPlaybackState() == null ?
                        -1L :
                        mediaController.getPlaybackState().mActiveItemId;
                TvBrowseFragment.updateQueue((TvBrowseFragment) target,
                        queue,
                        activeQueueId);
                ((TvBrowseFragment) target).listRowAdapter.c(0,
                        ((TvBrowseFragment) target).listRowAdapter.c.size());
                break;
        }
    }


    public final void ignoreQueue(List
                                     queue) {

    }

    /**
     * Handles destruction of the session.
     */
    public void onSessionDestroyed() {
        // Types 7 and 8 unregister the dialog's stored callback from its controller and clear the
        // controller field; once that field is null, as after an earlier call, nothing happens.
        switch (callbackType) {
            case 7:
                MediaControllerCompat controller = ((MediaRouteControllerDialog)target).t0;
                if (controller != null) {
                    controller.unregisterCallback(((MediaRouteControllerDialog)target).u0);
                    ((MediaRouteControllerDialog)target).t0 = null;
                }
                break;

            case 8:
                MediaControllerCompat controllerCompat = ((MediaRouteDynamicControllerDialog) target).j0;
                if (controllerCompat != null) {
                    controllerCompat.unregisterCallback(((MediaRouteDynamicControllerDialog) target).k0);
                    ((MediaRouteDynamicControllerDialog) target).j0 = null;
                }
                break;
        }


    }

    public final void ignoreSessionEvent() {
    }

    public final void postMessage(int what, Object obj, Bundle data) {
        // Without a handler the message is dropped silently; with one, the Bundle is attached
        // before the message is sent to the handler.
        if (handler != null) {
            Message msg = handler.obtainMessage(what, obj);
            msg.setData(data);
            msg.sendToTarget();
        }
    }

    public final void setHandler(Handler handler) {
        // Passing null detaches: b is cleared, every pending callback and message on the old
        // handler is removed (a null token matches all), and the field is dropped; a null call
        // with no handler set does nothing.
        if (handler == null) {
            if (this.handler != null) {
                this.handler.b = false;
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        } else {
            // A non-null Handler only lends its Looper; a new CallbackMessageHandler bound to this
            // callback replaces any existing one, and b is set true on it.
            this.handler = new CallbackMessageHandler(this, handler.getLooper());
            this.handler.b = true;
        }
    }
}
