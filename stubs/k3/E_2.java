// Stand-in for the material library's MaterialBackOrchestrator.
package k3;

import android.os.Build;
import android.view.View;

import x4.c_2;

public final class E_2 {
    public final c_2 A;
    public final Runnable B;
    public final View C;

    public E_2(Runnable onBack, View view) {
        A = Build.VERSION.SDK_INT >= 33 ? new c_2() : null;
        B = onBack;
        C = view;
    }

    public void a() {
        if (A != null) {
            A.b(B, C);
        }
    }
}
