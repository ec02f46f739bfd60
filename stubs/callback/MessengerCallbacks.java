// Stand-in for the media library's messenger to a compat browser client (MediaBrowserServiceCompat.ServiceCallbacksCompat).
package callback;

import android.os.Messenger;

public final class MessengerCallbacks {
    public final Object messenger;

    public MessengerCallbacks(Messenger messenger) {
        this.messenger = messenger;
    }
}
