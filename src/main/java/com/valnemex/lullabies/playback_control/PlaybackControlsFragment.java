package com.valnemex.lullabies.playback_control;

import music.ShuffleFilter;

import controls.ArtLoadCallback;
import controls.ControlClickListener;
import mediasession.ControllerCallback;
import controls.ControlsListener;
import controls.TimerHelper;
import controls.TimerState;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnemex.lullabies.R;

import d6.DaggerFragment;

import logging.LogUtils;

import java.util.Iterator;

import handlers.ContextHolder;

import utils.ArtCache;

/**
 * A class that shows the Media Queue to the user.
 */
public class PlaybackControlsFragment extends DaggerFragment implements ControlsListener {

    public static final String TAG = LogUtils.tagFor(PlaybackControlsFragment.class);

    public ImageButton playPauseButton;
    public TextView titleView;
    public TextView artistView;
    public TextView castNameView;
    public TextView timerText;
    public ImageView albumArtView;
    public ImageButton skipNextButton;
    public ImageButton shuffleButton;

    /**
     * Last art URL shown; art is fetched again only when the metadata's URL differs from it, and
     * null counts as a value.
     */
    public String currentArtUrl;

    /**
     * Not assigned in this class, so it must be set before z runs; z points it at this fragment
     * and at the shared TimerState.
     */
    public TimerHelper timerHelper;

    /**
     * One instance serves the play/pause, shuffle and rewind buttons; the root view gets its own
     * listener.
     */
    public final ControlClickListener controlClickListener =
            new ControlClickListener(this, 0);

    /**
     * Resets the shared timer when the fragment is destroyed: state 4, no time left and the
     * countdown cancelled. The listener is then told the new state.
     */
    @Override
    public final void A() {
        LogUtils.debug(TAG, "fragment.onDestroy & dropView");
        // Marks the lifecycle super call as made
        e0 = true;
        TimerState timer = timerHelper.timer;
        timer.state = 4;
        timer.millisUntilFinished = 0L;
        CountDownTimer countDownTimer = timer.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The listener is the one bound by the most recent z call.
        timer.listener.onStateChanged(timer.state);
    }

    /**
     * Saves the remaining timer time.
     */
    @Override
    public final void G(Bundle outState) {
        outState.putLong("TIMER_MILLIS_UNTIL_FINISHED",
                timerHelper.timer.millisUntilFinished);
    }

    @Override
    public final void H() {
        e0 = true;
        LogUtils.debug(TAG, "fragment.onStart");
        // The controller comes from the host activity; without one no views are updated and no
        // callback is registered.
        if (MediaControllerCompat.getMediaController(i()) != null) {
            MediaControllerCompat controller =
                    MediaControllerCompat.getMediaController(i());
            if (controller != null) {
                // Current metadata and state are shown before the callback is registered, so the
                // bar is correct even if no change ever arrives.
                updateMetadata(controller.getMetadata());
                updatePlaybackState(controller.getPlaybackState());
                controller.registerCallback(mediaControllerCallback);
            }
        }
    }

    /**
     * Unregisters on stop to pair with the registration in H, so callbacks stop reaching views
     * while the fragment is stopped.
     */
    @Override
    public final void I() {
        e0 = true;
        LogUtils.debug(TAG, "fragment.onStop");
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(i());
        if (controller != null) {
            controller.unregisterCallback(mediaControllerCallback);
        }
    }

    /**
     * The shared TimerState is created once, in state 4 with no time left. Each new view rebinds
     * its listener to this helper and resumes the timer with its remaining time.
     */
    @Override
    public final View z(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playback_controls, container, false);

        playPauseButton = (ImageButton) rootView.findViewById(R.id.play_pause);
        playPauseButton.setOnClickListener(controlClickListener);

        shuffleButton = (ImageButton) rootView.findViewById(R.id.shuffle_button);
        shuffleButton.setOnClickListener(controlClickListener);

        View rewindButton = rootView.findViewById(R.id.rew);
        rewindButton.setOnClickListener(controlClickListener);

        skipNextButton = (ImageButton) rootView.findViewById(R.id.ff);

        titleView = (TextView) rootView.findViewById(R.id.title);
        artistView = (TextView) rootView.findViewById(R.id.artist);
        castNameView = (TextView) rootView.findViewById(R.id.connected_cast);
        albumArtView = (ImageView) rootView.findViewById(R.id.album_art);
        timerText = (TextView) rootView.findViewById(R.id.timer);

        // Taps on the rest of the bar go to a separate listener instance.
        rootView.setOnClickListener(new ControlClickListener(this, 1));

        TimerHelper helper = timerHelper;
        helper.fragment = this;
        if (TimerState.instance == null) {
            TimerState timerState = new TimerState();
            timerState.state = 4;
            timerState.millisUntilFinished = 0L;
            TimerState.instance = timerState;
        }
        TimerState timer = TimerState.instance;
        helper.timer = timer;
        // Replaces the previous view's listener, so state changes reach only the newest helper.
        timer.listener = new ContextHolder(helper, 6);
        // The timer resumes with the time already on the shared instance, before any saved value
        // is read.
        timer.start(timer.millisUntilFinished);

        // A saved positive value is stored after start has already used the shared value, so it
        // counts only from the next start; a saved 0 or a missing key changes nothing.
        if (savedInstanceState != null) {
            long millis = savedInstanceState.getLong("TIMER_MILLIS_UNTIL_FINISHED", 0L);
            if (millis > 0L) {
                timerHelper.timer.millisUntilFinished = millis;
            }
        }
        return rootView;
    }

    // Callback that ensures that we are showing the controls
    public final ControllerCallback mediaControllerCallback =
            new ControllerCallback(this, 1);


    /**
     * Shows the art from the metadata or the cache,
     * otherwise asks the cache to fetch it.
     */
    public final void updateMetadata(MediaMetadataCompat metadata) {
        LogUtils.debug(TAG, "onMetadataChanged ");
        if (i() == null) {
            LogUtils.warn(TAG,
                    "onMetadataChanged called when getActivity null," +
                            "this should not happen if the callback was properly unregistered. Ignoring.");
            return;
        }
        // Null metadata leaves the current views unchanged.
        if (metadata == null) {
            return;
        }

        titleView.setText(metadata.getDescription().mTitle);
        artistView.setText(metadata.getDescription().mSubtitle);

        Uri artUrl = metadata.getDescription().mIconUri;
        String artUrlString = null;
        // A missing icon URI stays null, and TextUtils.equals treats two nulls as equal, so moving
        // between two tracks without art does no art work.
        if (artUrl != null) {
            artUrlString = metadata.getDescription().mIconUri.toString();
        }
        if (!TextUtils.equals(artUrlString, currentArtUrl)) {
            currentArtUrl = artUrlString;
            MediaDescriptionCompat description = metadata.getDescription();
            ArtCache artCache = ArtCache.instance;
            Bitmap art = description.mIcon;

            // With no bitmap in the description, the cache entry for the URL is tried and its
            // second element is used.
            if (art == null) {
                Bitmap[] images = (Bitmap[]) artCache.cache.get(currentArtUrl);
                art = images != null ? images[1] : null;
            }
            if (art != null) {
                albumArtView.setImageBitmap(art);
            } else {
                // Otherwise the cache loads the art and ArtLoadCallback receives it; currentArtUrl
                // is already set, so a repeat update for the same URL starts no second load.
                artCache.loadArt(artUrlString, new ArtLoadCallback(this, 0));
            }
        }
    }

    public final void updatePlaybackState(PlaybackStateCompat state) {
        if (i() == null) {
            LogUtils.warn(TAG,
                    "onPlaybackStateChanged called when getActivity null," +
                            "this should not happen if the callback was properly unregistered. Ignoring.");
            return;
        }
        if (state == null) {
            return;
        }

        int playbackState = state.mState;
        // 1: stopped, 2: paused, 7: error
        if (playbackState != 1 && playbackState != 2) {
            // State 7 shows a long toast with the error message, then falls through to the pause
            // icon and timer restart like every state other than 1 and 2.
            if (playbackState == 7) {
                CharSequence errorMessage = state.mErrorMessage;
                LogUtils.warn(TAG, "error playbackstate: ", errorMessage);
                Toast.makeText(i(), errorMessage, Toast.LENGTH_LONG).show();
            }
            playPauseButton.setImageDrawable(F.ContextCompat.b(i(),
                    R.drawable.asld_pause_circle));
            TimerState timer = timerHelper.timer;
            // Any state other than stopped or paused resumes the timer with its remaining time.
            timer.start(timer.millisUntilFinished);
        } else {
            playPauseButton.setImageDrawable(
                    F.ContextCompat.b(i(),
                            R.drawable.asld_play_circle));
            TimerState timer = timerHelper.timer;
            // Stopped or paused moves the timer to state 3 and cancels its countdown, while
            // millisUntilFinished stays available for the next start.
            timer.state = 3;
            CountDownTimer countDownTimer = timer.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

        // First extra accepted by the shuffle filter, if any
        Iterator iterator = s1.Stream.b(state.mExtras).a(new ShuffleFilter(2)).A;
        s1.Optional shuffle;
        if (iterator.hasNext()) {
            shuffle = new s1.Optional(iterator.next());
        } else {
            shuffle = s1.Optional.b;
        }
        Object shuffleValue = shuffle.a;
        // The icon is green only when the matched extra equals Boolean.TRUE; no match, null or any
        // other value gives white.
        if (shuffleValue != null && shuffleValue.equals(Boolean.TRUE)) {
            shuffleButton.setImageDrawable(
                    F.ContextCompat.b(i(),
                            R.drawable.asld_shuffle_green)
            );
        } else {
            shuffleButton.setImageDrawable(
                    F.ContextCompat.b(i(),
                            R.drawable.asld_shuffle_white)
            );
        }

        // The Cast line is shown only when the controller's extras hold a CAST_NAME string,
        // formatted through casting_to_device; otherwise the view is hidden.
        String castName = null;
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(i());
        if (controllerCompat != null
                && controllerCompat.getExtras() != null) {
            String castNameExtra = controllerCompat.getExtras().getString("com.valnemex.lullabies.CAST_NAME");
            if (castNameExtra != null) {
                castName = o().getString(R.string.casting_to_device, castNameExtra);
            }
        }
        if (castName == null) {
            castNameView.setVisibility(View.GONE);
        } else {
            castNameView.setText(castName);
            castNameView.setVisibility(View.VISIBLE);
        }
    }

}
