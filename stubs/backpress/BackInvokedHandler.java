// Stand-in for AndroidX activity's back-invoked callback (OnBackPressedDispatcher's platform callback).
package backpress;

import android.window.OnBackInvokedCallback;

public interface BackInvokedHandler extends OnBackInvokedCallback {
}
