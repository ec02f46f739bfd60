package utils;

/** The app's one album-art cache. */
public final class ArtCache extends albumart.AlbumArtCache {
    public static final ArtCache instance = new ArtCache();
}
