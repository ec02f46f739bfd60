package app.music;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import java.util.function.Predicate;

/**
 * Keeps the tracks that can be played: a music id, a source and a duration of at least
 * minDurationMs.
 */
public final class TrackFilter implements Predicate<Object> {
    public final int minDurationMs;

    public TrackFilter(int minDurationMs) {
        this.minDurationMs = minDurationMs;
    }

    @Override
    public boolean test(Object track) {
        MediaMetadataCompat metadata = (MediaMetadataCompat) track;
        return !TextUtils.isEmpty(metadata.getString("android.media.metadata.MEDIA_ID"))
                && !TextUtils.isEmpty(metadata.getString("__SOURCE__"))
                && metadata.getLong("android.media.metadata.DURATION") >= minDurationMs;
    }
}
