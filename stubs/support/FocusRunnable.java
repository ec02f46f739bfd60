// Stand-in for the core library's posted runnable that shows the soft keyboard for a focused view.
package support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
