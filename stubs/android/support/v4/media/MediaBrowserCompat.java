// Stand-in for the media library's browser client (MediaBrowserCompat) on top of the platform MediaBrowser.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat$Token;

import java.util.ArrayList;
import java.util.List;

public final class MediaBrowserCompat {
    public final MediaBrowserCompat$MediaBrowserImpl a;

    public MediaBrowserCompat(Context context, ComponentName serviceComponent, MediaBrowserCompat$ConnectionCallback callback, Bundle rootHints) {
        a = new MediaBrowserCompat$MediaBrowserImpl(callback);
        a.b = new MediaBrowser(context, serviceComponent, a, rootHints);
    }

    public void connect() {
        a.b.connect();
    }

    public void disconnect() {
        a.b.disconnect();
    }

    public boolean d() {
        return a.b.isConnected();
    }

    public MediaSessionCompat$Token getSessionToken() {
        return MediaSessionCompat$Token.fromToken(a.b.getSessionToken());
    }

    /**
     * A null callback is not refused here as androidx does; it fails only when children or an
     * error arrive.
     */
    public void subscribe(String parentId, MediaBrowserCompat$SubscriptionCallback callback) {
        a.b.subscribe(parentId, new MediaBrowser.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
                ArrayList<MediaBrowserCompat$MediaItem> items = new ArrayList<>();
                for (MediaBrowser.MediaItem item : children) {
                    items.add(MediaBrowserCompat$MediaItem.fromMediaItem(item));
                }
                callback.onChildrenLoaded(parentId, items);
            }

            @Override
            public void onError(String parentId) {
                callback.onError(parentId);
            }
        });
    }

    public void unsubscribe(String parentId) {
        a.b.unsubscribe(parentId);
    }
}
