/*
 * Dialog click listener that does nothing, whichever button was pressed.
 */
package player;

import android.content.DialogInterface;

public final class PlayerDialogListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
  }

}
