/*
 * Shows the TV now-playing screen through a TvPlaybackFragment and, once the media browser
 * connects, fills it with the session's current metadata and playback state. The instance
 * initializer runs after PlaybackControlsHost's field initializer, so it replaces the kind 0
 * callback with a kind 6 one before any connection registers it.
 */
package com.valnemex.lullabies.ui.tv;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import logging.LogUtils;
import mediasession.ControllerCallback;
import mediasession.PlaybackControlsHost;

/** TV now-playing screen: hands the session's metadata and states (not buffering) to TvPlaybackFragment. */
public class TvPlaybackActivity extends PlaybackControlsHost {
    public static final String TAG = LogUtils.makeLogTag(TvPlaybackActivity.class);
    public TvPlaybackFragment playbackFragment;

    {
        controllerCallback = new ControllerCallback(this, 6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first and created only when absent; either way the field points at the live fragment.
        playbackFragment = (TvPlaybackFragment) getFragmentManager().findFragmentById(android.R.id.content);
        if (playbackFragment == null) {
            playbackFragment = new TvPlaybackFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, playbackFragment).commit();
        }
    }

    @Override
    protected void onControllerConnected(MediaControllerCompat controller) {
        // Seeds the fragment with the state present at connection time; later changes come through
        // controllerCallback.
        playbackFragment.updateMetadata(controller.getMetadata());
        playbackFragment.updatePlaybackState(controller.getPlaybackState());
    }
}
