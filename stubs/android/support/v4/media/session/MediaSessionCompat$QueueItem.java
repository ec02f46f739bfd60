// Stand-in for the media library's play-queue entry (MediaSessionCompat.QueueItem).
package android.support.v4.media.session;

import android.support.v4.media.MediaDescriptionCompat;

public final class MediaSessionCompat$QueueItem {
    public final MediaDescriptionCompat mDescription;
    public final long mId;

    /**
     * Nothing is checked here, whereas the media library rejects a null description or an id of
     * -1.
     */
    public MediaSessionCompat$QueueItem(Object queueItem, MediaDescriptionCompat description, long id) {
        mDescription = description;
        mId = id;
    }
}
