// Stand-in for the media library's browser service (MediaBrowserServiceCompat) on top of the platform MediaBrowserService.
package app.session;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.ResultReceiver;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.ads.BrowserRootCompat;

import java.util.List;

import binder.BinderHandler;
import callback.MessengerCallbacks;
import k1.MediaBrowserServiceImplApi21;
import receiver.ResultReceiverWrapper;

public abstract class BrowserService extends MediaBrowserService {
    public final ArrayMap<IBinder, ConnectionRecord> connections = new ArrayMap<>();
    public final MediaBrowserServiceImplApi21 A_3 = new MediaBrowserServiceImplApi21(this);
    public final TaskHandler E = new TaskHandler(new BinderHandler(this));
    public MediaSessionCompat$Token F;

    public abstract BrowserRootCompat b(String clientPackageName, int clientUid, Bundle rootHints);

    public abstract void c(String parentId, BrowseResult result);

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        BrowserRootCompat root = b(clientPackageName, clientUid, rootHints);
        if (root == null) {
            return null;
        }
        Bundle extras = root.mExtras == null ? new Bundle() : new Bundle(root.mExtras);
        // The library requires extra_client_version to be a nonzero int, and also adds a service
        // version and, once a session token is set, the session binder. This stub adds only the
        // messenger.
        if (rootHints != null && rootHints.containsKey("extra_client_version")) {
            extras.putBinder("extra_messenger", new Messenger(E).getBinder());
        }
        return new BrowserRoot(root.mRootId, extras);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        c(parentId, new BrowseResult(parentId, result));
    }

    public static final class TaskHandler extends Handler {
        private final BinderHandler binder;

        TaskHandler(BinderHandler binder) {
            super(Looper.getMainLooper());
            this.binder = binder;
        }

        public void d(Runnable task) {
            if (Looper.myLooper() == getLooper()) {
                task.run();
            } else {
                post(task);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            MessengerCallbacks callbacks = new MessengerCallbacks(msg.replyTo);
            ResultReceiver receiver = data.getParcelable("data_result_receiver");
            // Only codes 5 to 8 are handled. Connect, disconnect, subscription and custom-action
            // messages, which the library serves, are dropped here.
            switch (msg.what) {
                case 5 -> binder.getMediaItem(data.getString("data_media_item_id"), new ResultReceiverWrapper(receiver), callbacks);
                case 6 -> binder.register(callbacks, data.getString("data_package_name"), msg.sendingUid, data.getBundle("data_root_hints"));
                case 7 -> binder.unregister(callbacks);
                case 8 -> binder.search(data.getString("data_search_query"), data.getBundle("data_search_extras"), new ResultReceiverWrapper(receiver), callbacks);
            }
        }
    }
}
