// Stand-in for the media library's browser-service binder (MediaBrowserServiceCompat.ServiceBinderImpl) for compat clients that talk by messenger.
package binder;

import android.os.Bundle;
import android.os.Messenger;

import app.session.BrowserService;
import app.session.ConnectionRecord;
import app.session.ResultRunnable;
import callback.MessengerCallbacks;
import receiver.ResultReceiverWrapper;

public final class BinderHandler {
    public final Object service;

    public BinderHandler(BrowserService service) {
        this.service = service;
    }

    /**
     * The library also links to the client binder's death so that a dead client's record is
     * dropped. Here a record stays until unregister.
     */
    public void register(MessengerCallbacks callbacks, String packageName, int uid, Bundle rootHints) {
        ((BrowserService) service).connections.put(((Messenger) callbacks.messenger).getBinder(),
                new ConnectionRecord(packageName, uid, rootHints, callbacks));
    }

    public void unregister(MessengerCallbacks callbacks) {
        ((BrowserService) service).connections.remove(((Messenger) callbacks.messenger).getBinder());
    }

    public void getMediaItem(String mediaId, ResultReceiverWrapper receiver, MessengerCallbacks callbacks) {
        ((BrowserService) service).E.d(new ResultRunnable(this, callbacks, mediaId, receiver));
    }

    public void search(String query, Bundle extras, ResultReceiverWrapper receiver, MessengerCallbacks callbacks) {
        ((BrowserService) service).E.d(new ResultRunnable(this, callbacks, query, extras, receiver));
    }
}
