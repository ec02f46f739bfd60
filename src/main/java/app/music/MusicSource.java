package app.music;

import java.util.Iterator;

/**
 * Where the catalogue's tracks come from.
 */
public interface MusicSource {
    /** Every track as a MediaMetadataCompat; throws when the list cannot be read. */
    Iterator loadTracks();
}
