package albumart

import android.graphics.Bitmap
import android.util.LruCache
import app.image.BitmapPairLoader
import fetch.AlbumArtFetchListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LogUtils
import player.PlayerCallback

/** Album art by URL as {full image, icon}, kept in memory (utils.ArtCache.instance is the app's one cache). */
open class AlbumArtCache {
    @JvmField
    val cache = LruCache<String, Array<Bitmap>>(24)

    /** Loads both bitmaps off the main thread; PlayerCallback's cache kind stores them, then tells the listener. A failed load is logged. */
    fun loadArt(url: String, listener: AlbumArtFetchListener) {
        @Suppress("UNCHECKED_CAST")
        val store = PlayerCallback(this, url, listener, 1) as (Array<Bitmap>) -> Unit
        MainScope().launch {
            try {
                BitmapPairLoader(url, 800, 480, 128, 128, store).load()
            } catch (e: Exception) {
                LogUtils.error(TAG, e, "AlbumArtFetchListener: error while downloading ", url)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = LogUtils.makeLogTag(AlbumArtCache::class.java)
    }
}
