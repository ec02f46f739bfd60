package app.rating;

import k0.r_2;

/**
 * Shows a dialog on the main screen; the rating store hands its dialogs to one.
 */
public interface DialogPresenter {
    void showDialogFragment(r_2 dialogFragment);
}
