/*
 * Gives each screen that talks to MusicService a MediaBrowserCompat connection tied to its start
 * and stop. onStart hides the bar and connects; onConnected builds and installs the media
 * controller, registers controllerCallback, shows or hides the bar, calls H on the screen's
 * fragments and then onControllerConnected. onStop and onDestroy undo this through release.
 * Subclasses may replace controllerCallback before connection and override onControllerConnected
 * and onServiceUnavailable; the bar is the fragment found by a fixed id and is only shown or
 * hidden here.
 */
package mediasession;

import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat$ConnectionCallback;
import android.support.v4.media.session.MediaControllerCompat;

import fragment.Fragment;
import k0.FragmentActivity;
import logging.LogUtils;

/**
 * Base of the screens that talk to MusicService: while started, a media browser is connected, the media
 * controller set and controllerCallback registered (kind 0: the bar, fragment 2131427686, shows while
 * there is something to show).
 */
public abstract class PlaybackControlsHost extends FragmentActivity {
    public static final String TAG = LogUtils.makeLogTag(PlaybackControlsHost.class);
    public MediaBrowserCompat mediaBrowser;
    /**
     * Read only when connecting and releasing, so a subclass may assign its own before the browser
     * connects.
     */
    public ControllerCallback controllerCallback = new ControllerCallback(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is named by its class name string, and the last argument passes no root
        // hints.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, "com.valnemex.lullabies.music_service.MusicService"),
                new MediaBrowserCompat$ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        // The session token exists only after connection, so the controller can
                        // only be built here.
                        MediaControllerCompat controller = new MediaControllerCompat(PlaybackControlsHost.this, mediaBrowser.getSessionToken());
                        // Setting it on the activity lets fragments and listeners find it through
                        // MediaControllerCompat.getMediaController.
                        MediaControllerCompat.setMediaController(PlaybackControlsHost.this, controller);
                        controller.registerCallback(controllerCallback);
                        if (shouldShowControls()) showPlaybackControls();
                        else hidePlaybackControls();
                        // fragments started before the controller was there follow it from now on
                        for (android.app.Fragment fragment : getFragmentManager().getFragments()) {
                            // Only fragments of the app's own Fragment type get H; other fragment
                            // types are skipped.
                            if (fragment instanceof Fragment) ((Fragment) fragment).H();
                        }
                        // Runs last, after the fragments have subscribed, so subclasses see the
                        // controller already in place.
                        onControllerConnected(controller);
                    }

                    @Override
                    public void onConnectionFailed() {
                        LogUtils.warn(TAG, "onConnectionFailed");
                        // The default does nothing, so a failed connection leaves the bar hidden
                        // unless a subclass overrides.
                        onServiceUnavailable();
                    }
                }, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bar stays hidden until a connected session shows there is something to show.
        hidePlaybackControls();
        // The browser is created once in onCreate and connected again on each start.
        mediaBrowser.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stopped screen therefore has no controller; the sleep timer's listener then pauses by
        // a command to MusicService instead.
        release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release may run twice, after stop and again on destroy; the null check skips
        // unregistering once the controller is already cleared.
        release();
    }

    private void release() {
        // Unregisters before clearing, because after setMediaController(null) the controller can
        // no longer be looked up.
        if (MediaControllerCompat.getMediaController(this) != null) MediaControllerCompat.getMediaController(this).unregisterCallback(controllerCallback);
        MediaControllerCompat.setMediaController(this, null);
        mediaBrowser.disconnect();
    }

    protected void onControllerConnected(MediaControllerCompat controller) {
    }

    protected void onServiceUnavailable() {
    }

    /** Only with metadata and a state other than none, stopped or error. */
    public boolean shouldShowControls() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller == null || controller.getMetadata() == null || controller.getPlaybackState() == null) return false;
        int state = controller.getPlaybackState().mState;
        // For example paused (2) with metadata shows the bar, while stopped (1) with metadata
        // hides it.
        return state != 0 && state != 1 && state != 7;
    }

    public void showPlaybackControls() {
        showBar(true);
    }

    public void hidePlaybackControls() {
        showBar(false);
    }

    private void showBar(boolean show) {
        android.app.Fragment bar = getFragmentManager().findFragmentById(2131427686);
        // Commits only when the bar's hidden flag differs from the wanted visibility, that is
        // showing a hidden bar or hiding a visible one; a missing bar is ignored.
        if (bar != null && bar.isHidden() == show) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            (show ? transaction.show(bar) : transaction.hide(bar)).commit();
        }
    }
}
