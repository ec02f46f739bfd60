/*
 * Runs one of two progress actions on the full-screen player activity, chosen by the mode fixed at
 * construction.
 */
package app.player.ui;

import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;

public final class PlayerActionRunnable implements Runnable {
    public final int mode;
    public final FullScreenPlayerActivity activity;

    public PlayerActionRunnable(FullScreenPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 refreshes progress at once on the current thread; any other value posts the
        // activity's updateProgressTask to its handler instead.
        switch (mode) {
            case 0:
                {
                    activity.updateProgress();
                    return;
                }
            default:
                {
                    activity.handler.post(activity.updateProgressTask);
                    return;
                }
        }
    }
}
