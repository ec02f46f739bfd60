// Stand-in for the media library's metadata builder (MediaMetadataCompat.Builder).
package n1;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataBuilder {
    public final Bundle B;

    public MediaMetadataBuilder() {
        B = new Bundle();
    }

    public MediaMetadataBuilder(MediaMetadataCompat metadata) {
        B = new Bundle(metadata.mBundle);
    }

    public MediaMetadataBuilder y(String key, String value) {
        check(key, 1, "String");
        B.putCharSequence(key, value);
        return this;
    }

    public MediaMetadataBuilder w(String key, long value) {
        check(key, 0, "long");
        B.putLong(key, value);
        return this;
    }

    public MediaMetadataBuilder putBitmap(String key, Bitmap value) {
        check(key, 2, "Bitmap");
        B.putParcelable(key, value);
        return this;
    }

    private static void check(String key, int type, String name) {
        Integer registered = MediaMetadataCompat.METADATA_KEYS_TYPE.get(key);
        if (registered != null && registered != type) {
            throw new IllegalArgumentException("The " + key + " key cannot be used to put a " + name);
        }
    }
}
