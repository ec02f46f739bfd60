package player;

import android.content.DialogInterface;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

public final class PlayerDialogListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    String tag = MusicPlayerActivity.TAG;
  }

}
