// Stand-in for the material library's BackCallbackDelegate (on the platform OnBackInvokedDispatcher).
package x4;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackDelegate {
    public OnBackInvokedCallback a;

    public void b(Runnable onBack, View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null && a == null) {
            a = onBack::run;
            // Priority is fixed at overlay, whereas the material library picks overlay or default
            // per call.
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, a);
        }
    }

    public void c(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null && a != null) {
            dispatcher.unregisterOnBackInvokedCallback(a);
        }
        a = null;
    }
}
