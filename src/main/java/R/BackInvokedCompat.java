/*
 * Static helpers for two platform calls: reading a Messenger extra from an intent and registering
 * a back callback.
 */
package R;

import backpress.BackInvokedHandler;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    /**
     * Uses the typed getParcelableExtra overload, which needs SDK 33; returns null when the extra
     * is absent.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra(
                "ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            BackInvokedHandler callback) {
        // Overlay priority
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
