// Stand-in for a library's mapping lambda: kind 7 maps a media item to its media id.
package A1;

import android.support.v4.media.MediaBrowserCompat$MediaItem;
import s1.Mapping;

public final class MediaIdMapping implements Mapping {
    public final int a;

    public MediaIdMapping(int kind) {
        a = kind;
    }

    @Override
    public Object apply(Object value) {
        return a == 7 ? ((MediaBrowserCompat$MediaItem) value).mDescription.mMediaId : value;
    }
}
