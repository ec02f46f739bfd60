package app.music;

import android.support.v4.media.MediaMetadataCompat;

/**
 * A catalogue entry: the track's music id and its metadata.
 */
public final class MusicTrack {
    public final String mediaId;
    public final MediaMetadataCompat metadata;

    public MusicTrack(String mediaId, MediaMetadataCompat metadata) {
        this.mediaId = mediaId;
        this.metadata = metadata;
    }
}
