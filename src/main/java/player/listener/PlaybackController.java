package player.listener;

/**
 * The queue as the player sees it at the end of a track.
 */
public interface PlaybackController {
    /** Moves the current position by amount; false (and no move) when that leaves the queue. */
    boolean canAdvance(int amount);

    /** Publishes the current item's metadata. */
    void advance();
}
