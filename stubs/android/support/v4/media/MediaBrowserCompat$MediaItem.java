// Stand-in for the media library's browsable or playable item (MediaBrowserCompat.MediaItem).
package android.support.v4.media;

import android.media.browse.MediaBrowser;

public final class MediaBrowserCompat$MediaItem {
    public final int mFlags;
    public final MediaDescriptionCompat mDescription;

    /**
     * No check here; androidx throws IllegalArgumentException for a null description or an empty
     * media id.
     */
    public MediaBrowserCompat$MediaItem(MediaDescriptionCompat description, int flags) {
        mDescription = description;
        mFlags = flags;
    }

    public static MediaBrowserCompat$MediaItem fromMediaItem(Object item) {
        MediaBrowser.MediaItem i = (MediaBrowser.MediaItem) item;
        return new MediaBrowserCompat$MediaItem(MediaDescriptionCompat.fromMediaDescription(i.getDescription()), i.getFlags());
    }

    public MediaBrowser.MediaItem toMediaItem() {
        return new MediaBrowser.MediaItem(mDescription.getMediaDescription(), mFlags);
    }

    public boolean isBrowsable() {
        return (mFlags & 1) != 0;
    }

    public boolean isPlayable() {
        return (mFlags & 2) != 0;
    }
}
