// Stand-in for the media library's browser implementation (MediaBrowserCompat.MediaBrowserImplApi21): the platform browser and its connection callback.
package android.support.v4.media;

import android.media.browse.MediaBrowser;

public final class MediaBrowserCompat$MediaBrowserImpl extends MediaBrowser.ConnectionCallback {
    public MediaBrowser b;
    private final MediaBrowserCompat$ConnectionCallback callback;

    MediaBrowserCompat$MediaBrowserImpl(MediaBrowserCompat$ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        // Only forwards; androidx first takes the service binder and session token from the
        // connection extras.
        callback.onConnected();
    }

    @Override
    public void onConnectionSuspended() {
        callback.onConnectionSuspended();
    }

    @Override
    public void onConnectionFailed() {
        callback.onConnectionFailed();
    }
}
