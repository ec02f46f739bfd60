// Stand-in for the material library's MaterialBackOrchestrator.
package k3;

import android.os.Build;
import android.view.View;

import x4.BackCallbackDelegate;

/**
 * Unlike the library, API 34 gets no separate delegate here.
 */
public final class MaterialBackOrchestrator {
    public final BackCallbackDelegate A;
    public final Runnable B;
    public final View C;

    public MaterialBackOrchestrator(Runnable onBack, View view) {
        A = Build.VERSION.SDK_INT >= 33 ? new BackCallbackDelegate() : null;
        B = onBack;
        C = view;
    }

    public void a() {
        if (A != null) {
            A.b(B, C);
        }
    }
}
