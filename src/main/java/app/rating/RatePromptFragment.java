/*
 * Transparent dialog fragment for the rating prompt. Its view wires two buttons to
 * RatePromptButtonListener, which reads the promptStore set on this fragment.
 */
package app.rating;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;

import fragment.BaseDialogFragment;

import logging.LogUtils;

public class RatePromptFragment extends BaseDialogFragment {
    /**
     * If this stays null, both buttons ignore clicks; set it before the dialog is shown.
     */
    public RatePromptHandler promptStore;

    static {
        LogUtils.makeLogTag(PlaybackControlsFragment.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Button btnContinue = (Button) view.findViewById(2131427963);
        Button btnClose = (Button) view.findViewById(2131428213);
        // The first button takes mode 0 (store -1 and dismiss) and the second takes mode 1 (open
        // the feedback dialog).
        btnContinue.setOnClickListener(new RatePromptButtonListener(this, 0));
        btnClose.setOnClickListener(new RatePromptButtonListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Needs the dialog to exist already; color 0 makes the window background transparent.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return layoutInflater.inflate(2131624153, viewGroup);
    }
}
