/*
 * Click handler for RatePromptFragment's buttons. Mode 0 stores -1 in preferences and dismisses
 * the prompt. Any other mode opens a RateFeedbackFragment that shares the same store, then
 * dismisses the prompt. Both branches do nothing when the fragment has no store.
 */
package app.rating;

import player.PurchaseManager;

import android.content.SharedPreferences;
import android.view.View;

public final class RatePromptButtonListener implements View.OnClickListener {
    public final int mode;
    public final RatePromptFragment fragment;

    public RatePromptButtonListener(RatePromptFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RatePromptFragment ratePromptFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                RatePromptHandler handler = ratePromptFragment.promptStore;
                if (handler != null) {
                    // The handler must be a RatePromptStore for this cast to succeed.
                    RatePromptStore store = (RatePromptStore) handler;
                    SharedPreferences.Editor editor = store.prefs.edit();
                    editor.putInt(store.context.getString(2132017624), -1);
                    editor.apply();
                    ratePromptFragment.dismissDialog(false, false);
                }
                return;
            }
            default: {
                RatePromptHandler handler = ratePromptFragment.promptStore;
                if (handler != null) {
                    RatePromptStore store = (RatePromptStore) handler;
                    RateFeedbackFragment feedbackFragment = new RateFeedbackFragment();
                    feedbackFragment.promptStore = store;
                    ((PurchaseManager) store.dispatcher).showDialogFragment(feedbackFragment);
                    ratePromptFragment.dismissDialog(false, false);
                }
                return;
            }
        }
    }
}
