/*
 * Click handler for RateFeedbackFragment's two buttons, chosen by mode: 0 only dismisses the
 * dialog; any other value launches the review flow, stores -1 in preferences and then dismisses.
 */
package app.rating;

import android.content.SharedPreferences;
import android.view.View;

public final class RateFeedbackButtonListener implements View.OnClickListener {
    public final int mode;
    public final RateFeedbackFragment fragment;

    public RateFeedbackButtonListener(RateFeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.dismissDialog(false, false);
                return;
            default: {
                RateFeedbackFragment rateFeedbackFragment = this.fragment;
                // Without a prompt store the click does nothing and the dialog stays open; the
                // store must be a RatePromptStore for the cast below.
                if (rateFeedbackFragment.promptStore != null) {
                    new InAppReviewHelper().launchReview(rateFeedbackFragment.getHostActivity());
                    RatePromptStore store = (RatePromptStore) rateFeedbackFragment.promptStore;
                    SharedPreferences.Editor editor = store.prefs.edit();
                    editor.putInt(store.context.getString(2132017624), -1);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                    rateFeedbackFragment.dismissDialog(false, false);
                }
                return;
            }
        }
    }
}
