package controls;

import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;

/** Ties the shared sleep timer to the now-playing bar that shows it. */
public final class TimerHelper {
    public TimerState timer;
    public PlaybackControlsFragment fragment;
}
