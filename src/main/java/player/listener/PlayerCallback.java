package player.listener;

/**
 * What a playback reports to its owner.
 */
public interface PlayerCallback {
    /** The playback state changed; a non-null error puts the session into the error state. */
    void notifyState(String error);

    /** Plays the queue's current item, after the queue has moved on. */
    void reset();

    /** Playback ended (the queue is done, or an error stopped it). */
    void finish(String error);
}
