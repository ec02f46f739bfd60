// Stand-in for the media library's browser subscription callback (MediaBrowserCompat.SubscriptionCallback).
package android.support.v4.media;

import java.util.List;

public abstract class MediaBrowserCompat$SubscriptionCallback {
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat$MediaItem> children) {}

    public void onError(String parentId) {}
}
