/*
 * Loads a bitmap from a URL at the requested size on the IO dispatcher, runs it through
 * ScaleBitmapCoroutine with the target dimensions, and passes both bitmaps to the callback.
 */
package app.image

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapPairLoader(
    private val firstUrl: kotlin.String,
    private val reqWidth: kotlin.Int,
    private val reqHeight: kotlin.Int,
    private val targetWidth: kotlin.Int,
    private val targetHeight: kotlin.Int,
    private val callback: (Array<Bitmap>) -> kotlin.Unit
) {
    /**
     * Throws NullPointerException if either step yields null; the callback runs on the caller's
     * context once both withContext blocks have returned.
     */
    suspend fun load() {
        val firstBitmap = withContext(Dispatchers.IO) {
            BitmapUrlLoader(firstUrl, reqWidth, reqHeight).load()
        }!!
        val scaledBitmap = withContext(Dispatchers.IO) {
            (ScaleBitmapCoroutine(targetWidth, firstBitmap, targetHeight, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap)(this)
        }!!
        callback(arrayOf(firstBitmap, scaledBitmap))
    }
}
