/*
 * On click, finishes the player activity together with the activities below it in its task that
 * share its affinity, then sends the music service an Intent carrying the stop command. Any
 * exception from startService is ignored.
 */
package player;

import android.content.DialogInterface;
import android.content.Intent;

import com.valnemex.lullabies.music_service.MusicService;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

public final class StopServiceDialogListener implements DialogInterface.OnClickListener {

  public final MusicPlayerActivity activity;

  public StopServiceDialogListener(MusicPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    MusicPlayerActivity musicPlayerActivity = activity;
    musicPlayerActivity.finishAffinity();
    // finishAffinity runs first, so the activities close even if sending the stop command throws.
    try {
      Intent intent = new Intent(musicPlayerActivity, MusicService.class);
      intent.setAction("com.valnemex.lullabies.ACTION_CMD");
      intent.putExtra("CMD_NAME", "CMD_STOP_SERVICE");
      musicPlayerActivity.startService(intent);
    } catch (Exception ignored) {

    }
  }
}
