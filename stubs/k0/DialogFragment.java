// Stand-in for the AndroidX DialogFragment, on the platform's android.app.DialogFragment; the short-named hooks are called from its lifecycle.
package k0;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SuperNotCalledException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each lifecycle callback forwards to a short hook and throws SuperNotCalledException if an
 * override skipped the base hook that sets e0.
 */
public class DialogFragment extends android.app.DialogFragment {
    public boolean e0;
    public Bundle F_3;
    public Dialog H0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        F_3 = getArguments();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater inflater = super.onGetLayoutInflater(state);
        H0 = getDialog();
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return z(inflater, container, state);
    }

    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        J(view, state);
    }

    public void J(View view, Bundle state) {
    }

    @Override
    public void onStart() {
        super.onStart();
        e0 = false;
        H();
        called("onStart");
    }

    public void H() {
        e0 = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        e0 = false;
        I();
        called("onStop");
    }

    public void I() {
        e0 = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        e0 = false;
        A();
        called("onDestroy");
    }

    public void A() {
        e0 = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        G(outState);
    }

    public void G(Bundle outState) {
    }

    public final Activity i() {
        return getActivity();
    }

    public final Resources o() {
        return getResources();
    }

    public void P(Bundle args) {
        setArguments(args);
        F_3 = args;
    }

    public void T(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * fromOnDismiss is ignored here, while AndroidX's dismissal uses it to decide whether to call
     * onDismiss itself.
     */
    public void R(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    private void called(String method) {
        if (!e0) {
            throw new SuperNotCalledException("DialogFragment " + this + " did not call through to super." + method + "()");
        }
    }
}
