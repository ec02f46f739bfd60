package fetch;

import android.graphics.Bitmap;

/** Hears of album art fetched for a URL: the full image and its icon. */
public interface AlbumArtFetchListener {
    void onFetched(String url, Bitmap full, Bitmap icon);
}
