package player.listener;

/**
 * A playback owner that also holds the queue controller the player asks at the end of a track.
 */
public abstract class PlayerCallbackImpl implements PlayerCallback {
    public PlaybackController controller;
}
