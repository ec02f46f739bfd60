// Stand-in for the media library's browser connection callback (MediaBrowserCompat.ConnectionCallback).
package android.support.v4.media;

public abstract class MediaBrowserCompat$ConnectionCallback {
    public void onConnected() {}

    public void onConnectionSuspended() {}

    public void onConnectionFailed() {}
}
