// Stand-in for the media library's browsable or playable item (MediaBrowserCompat.MediaItem).
package android.support.v4.media;

import android.media.browse.MediaBrowser;

public final class MediaBrowserCompat$MediaItem {
    public final int A;
    public final MediaDescriptionCompat B;

    public MediaBrowserCompat$MediaItem(MediaDescriptionCompat description, int flags) {
        B = description;
        A = flags;
    }

    public static MediaBrowserCompat$MediaItem fromMediaItem(Object item) {
        MediaBrowser.MediaItem i = (MediaBrowser.MediaItem) item;
        return new MediaBrowserCompat$MediaItem(MediaDescriptionCompat.fromMediaDescription(i.getDescription()), i.getFlags());
    }

    public MediaBrowser.MediaItem toMediaItem() {
        return new MediaBrowser.MediaItem(B.getMediaDescription(), A);
    }

    public boolean isBrowsable() {
        return (A & 1) != 0;
    }

    public boolean e() {
        return (A & 2) != 0;
    }
}
