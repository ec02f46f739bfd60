package app.rating;

import k0.DialogFragment;

/**
 * Shows a dialog on the main screen; the rating store hands its dialogs to one.
 */
public interface DialogPresenter {
    void showDialogFragment(DialogFragment dialogFragment);
}
