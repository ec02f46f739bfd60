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
        final FullScreenPlayerActivity activity = this.activity;
        // Mode 0 updates progress directly on the calling thread; any other mode posts the update
        // task to the activity's handler.
        switch (mode) {
            case 0:
                {
                    String tag = FullScreenPlayerActivity.TAG;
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
