// Stand-in for the AndroidX DialogFragment under its full-name role; thin over k0.DialogFragment.
package fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import k0.DialogFragment;
import k0.FragmentActivity;

/**
 * Caches the base dialog on inflation; dismissDialog forwards to R.
 */
public class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater inflater = super.onGetLayoutInflater(state);
        dialog = H0;
        return inflater;
    }

    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        R(allowStateLoss, fromOnDismiss);
    }

    public FragmentActivity getHostActivity() {
        return (FragmentActivity) getActivity();
    }
}
