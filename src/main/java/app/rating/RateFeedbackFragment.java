/*
 * Dialog fragment with a transparent window and two buttons whose clicks are handled by
 * RateFeedbackButtonListener.
 */
package app.rating;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fragment.BaseDialogFragment;

public class RateFeedbackFragment extends BaseDialogFragment {
    /**
     * Must be set before a mode-1 click, or that button does nothing.
     */
    public RatePromptHandler promptStore;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Button btnFeedback = (Button) view.findViewById(2131427959);
        Button btnClose = (Button) view.findViewById(2131427971);
        // The first button gets mode 0 (dismiss only) and the second gets mode 1 (review flow).
        btnFeedback.setOnClickListener(new RateFeedbackButtonListener(this, 0));
        btnClose.setOnClickListener(new RateFeedbackButtonListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Needs the dialog to exist already; color 0 makes the window background transparent.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return layoutInflater.inflate(2131624154, viewGroup);
    }
}
