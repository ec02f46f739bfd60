// Stand-in for the media library's track metadata (MediaMetadataCompat).
package android.support.v4.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.collection.ArrayMap;

public final class MediaMetadataCompat {
    public static final ArrayMap<String, Integer> METADATA_KEYS_TYPE = new ArrayMap<>();

    static {
        String[][] keys = {
                {"DURATION", "YEAR", "TRACK_NUMBER", "NUM_TRACKS", "DISC_NUMBER", "BT_FOLDER_TYPE", "ADVERTISEMENT", "DOWNLOAD_STATUS"},
                {"TITLE", "ARTIST", "ALBUM", "AUTHOR", "WRITER", "COMPOSER", "COMPILATION", "DATE", "GENRE", "ALBUM_ARTIST",
                        "ART_URI", "ALBUM_ART_URI", "DISPLAY_TITLE", "DISPLAY_SUBTITLE", "DISPLAY_DESCRIPTION", "DISPLAY_ICON_URI",
                        "MEDIA_ID", "MEDIA_URI"},
                {"ART", "ALBUM_ART", "DISPLAY_ICON"},
                {"USER_RATING", "RATING"}};
        for (int type = 0; type < keys.length; type++) {
            for (String key : keys[type]) {
                METADATA_KEYS_TYPE.put("android.media.metadata." + key, type);
            }
        }
    }

    public final Bundle mBundle;
    private MediaDescriptionCompat description;

    public MediaMetadataCompat(Bundle bundle) {
        mBundle = new Bundle(bundle);
        MediaSessionCompat.ensureClassLoader(mBundle);
    }

    public MediaDescriptionCompat getDescription() {
        if (description == null) {
            Object iconUri = first("DISPLAY_ICON_URI", "ART_URI", "ALBUM_ART_URI");
            // Title and subtitle each fall back on their own keys here, so DISPLAY_TITLE can pair
            // with ARTIST. The media library, when DISPLAY_TITLE is set, takes the subtitle only
            // from DISPLAY_SUBTITLE, otherwise fills both from a longer key order, and also sets
            // description text.
            description = new MediaDescriptionCompat(getString("android.media.metadata.MEDIA_ID"),
                    (CharSequence) first("DISPLAY_TITLE", "TITLE"), (CharSequence) first("DISPLAY_SUBTITLE", "ARTIST"),
                    (Bitmap) first("DISPLAY_ICON", "ART", "ALBUM_ART"), iconUri == null ? null : Uri.parse(iconUri.toString()));
        }
        return description;
    }

    public String getString(String key) {
        CharSequence text = mBundle.getCharSequence(key);
        return text == null ? null : text.toString();
    }

    public long getLong(String key) {
        return mBundle.getLong(key, 0L);
    }

    private Object first(String... keys) {
        for (String key : keys) {
            Object value = mBundle.get("android.media.metadata." + key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
