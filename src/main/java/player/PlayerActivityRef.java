/*
 * Holds a reference to the player activity for use as a listener, with no methods of its own.
 */
package player;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

public final class PlayerActivityRef implements y4.MaterialListener {
    public final MusicPlayerActivity activity;

    public PlayerActivityRef(MusicPlayerActivity activity) {
        this.activity = activity;
    }
}
