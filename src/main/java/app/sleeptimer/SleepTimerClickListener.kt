/*
 * Handles the sleep timer dialog's buttons. Kind 0 applies the selected option to the playback
 * controls fragment's timer and then dismisses; any other kind only dismisses. A positive duration
 * cancels any running countdown, stores the new remaining time, and reports the time and state 1
 * to the listener. It starts counting only while playback is active. Zero or less resets the timer
 * to state 4 and reports that state.
 */
package app.sleeptimer

import android.support.v4.media.session.MediaControllerCompat
import controls.TimerState
import logging.LogUtils

class SleepTimerClickListener(private val host: app.sleeptimer.TimerDialogFragment, private val kind: kotlin.Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (this.kind) {
            0 -> {
                val host = this.host
                val selected = host.viewModel.timerOptions.value
                    ?.firstOrNull { option -> option.isSelected }!!
                // The cast throws if the host is detached or the fragment at that id is not a
                // PlaybackControlsFragment.
                val playbackFragment = host.activity?.fragmentManager?.findFragmentById(2131427686) as com.valnemex.lullabies.playback_control.PlaybackControlsFragment
                val timerHelper: controls.TimerHelper = playbackFragment.timerHelper
                val selectedTime: Long = selected.timeMillis
                if (selectedTime > 0L) {
                    val timerState: controls.TimerState = timerHelper.timer
                    val runningTimer = timerState.countDownTimer
                    if (runningTimer != null) {
                        runningTimer.cancel()
                        // The old countdown is cancelled and dropped before the new time is
                        // stored, so it cannot keep ticking alongside the new value.
                        timerState.countDownTimer = null
                    }
                    if (selectedTime > 0L) {
                        timerState.millisUntilFinished = selectedTime
                        timerState.listener.onRemainingTimeChanged(selectedTime)
                        timerState.state = 1
                        timerState.listener.onStateChanged(1)
                        LogUtils.debug(TimerState.TAG, "Timer initialised with ${timerState.millisUntilFinished} milliseconds")
                    }
                    val playerState: kotlin.Int = MediaControllerCompat.getMediaController((timerHelper.fragment as com.valnemex.lullabies.playback_control.PlaybackControlsFragment).activity!!).playbackState.state
                    // only count down right away while playback is neither paused nor stopped
                    if (playerState != 2 && playerState != 1) {
                        // When playback is paused or stopped, the timer keeps the new time without
                        // counting.
                        timerHelper.timer.start(selectedTime)
                    }
                } else {
                    val timerState: controls.TimerState = timerHelper.timer
                    timerState.state = 4
                    timerState.millisUntilFinished = 0L
                    timerState.countDownTimer?.cancel()
                    // The listener gets only the state change here, with no remaining-time update.
                    timerState.listener.onStateChanged(timerState.state)
                }
                host.dismiss()
            }
            else -> {
                this.host.dismiss()
            }
        }
    }
}
