package media;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

/**
 * Media ids of browsable and playable items: categories joined by '/', then '|' and the music id
 * of a track, e.g. "__BY_CATEGORY__/Night|moon-1".
 */
public final class MediaIdHelper {
    public static final String MEDIA_ID_ROOT = "__ROOT__";
    public static final String MEDIA_ID_MUSICS_BY_CATEGORY = "__BY_CATEGORY__";
    public static final String MEDIA_ID_MUSICS_BY_SEARCH = "__BY_SEARCH__";
    public static final String MEDIA_ID_FAVOURITES = "__FAVOURITES__";
    private static final char CATEGORY_SEPARATOR = '/';
    private static final char LEAF_SEPARATOR = '|';

    private MediaIdHelper() {
    }

    /** A category may not hold either separator, else the id could not be split back. */
    public static String createMediaId(String musicId, String... categories) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < categories.length; i++) {
            String category = categories[i];
            if (category.indexOf(CATEGORY_SEPARATOR) >= 0 || category.indexOf(LEAF_SEPARATOR) >= 0) {
                throw new IllegalArgumentException("Invalid category: " + category);
            }
            if (i > 0) sb.append(CATEGORY_SEPARATOR);
            sb.append(category);
        }
        if (musicId != null) sb.append(LEAF_SEPARATOR).append(musicId);
        return sb.toString();
    }

    /** The music id after '|', or null for a browsable id. */
    public static String extractMusicId(String mediaId) {
        int pos = mediaId.indexOf(LEAF_SEPARATOR);
        return pos >= 0 ? mediaId.substring(pos + 1) : null;
    }

    /** The categories of the id, without the music id. */
    public static String[] splitHierarchy(String mediaId) {
        int pos = mediaId.indexOf(LEAF_SEPARATOR);
        return (pos >= 0 ? mediaId.substring(0, pos) : mediaId).split(String.valueOf(CATEGORY_SEPARATOR));
    }

    /** The last category of the id: the category name of "__BY_CATEGORY__/Night". */
    public static String getTitle(String mediaId) {
        String[] hierarchy = splitHierarchy(mediaId);
        return hierarchy[hierarchy.length - 1];
    }

    /** True when the item's music id is what the activity's media controller is playing. */
    public static boolean isMediaItemPlaying(Activity activity, MediaBrowserCompat$MediaItem mediaItem) {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        if (controller == null || controller.getMetadata() == null) return false;
        String playingId = controller.getMetadata().getDescription().mMediaId;
        String itemMusicId = extractMusicId(mediaItem.mDescription.mMediaId);
        return playingId != null && TextUtils.equals(playingId, itemMusicId);
    }
}
