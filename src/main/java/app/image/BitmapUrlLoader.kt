/*
 * Opens an http URL or a class-relative resource, reads a sample factor from the start of the
 * stream, rewinds, then decodes the bitmap subsampled by that factor.
 */
package app.image

import imaging.BitmapSampling
import resources.ResourceAnchor
import logging.LogUtils

class BitmapUrlLoader(
    private val url: kotlin.String,
    private val reqWidth: kotlin.Int,
    private val reqHeight: kotlin.Int
) {
    private val TAG = LogUtils.makeTag(BitmapUrlLoader::class.java)

    fun load(): android.graphics.Bitmap? {
        val imageUrl = if (url.startsWith("http")) {
            java.net.URL(url)
        } else {
            // Paths without an http prefix resolve against ResourceAnchor's class; if the resource
            // is missing, the cast throws.
            ResourceAnchor::class.java.getResource(url) as java.net.URL
        }
        // Firebase Performance wraps the connection so the request is recorded.
        val connection = com.google.firebase.perf.network.FirebasePerfUrlConnection.instrument(imageUrl.openConnection()) as java.net.URLConnection
        return java.io.BufferedInputStream(connection.getInputStream())
            .use { stream ->
                // mark so the stream can be rewound after the size probe
                stream.mark(1048576)
                val factor = BitmapSampling.calculateSampleSize(reqWidth, reqHeight, stream)
                LogUtils.debug(TAG, "Scaling bitmap ", url, " by factor ", factor, " to support ", reqWidth, "x", reqHeight, "requested dimension")
                // Rewinding works only if the probe read no more than the 1048576 bytes marked
                // above.
                stream.reset()
                val options = android.graphics.BitmapFactory.Options().apply {
                    inJustDecodeBounds = false
                    // Each dimension is divided by the factor, so factor 2 decodes a 2000x1000
                    // image as 1000x500.
                    inSampleSize = factor
                }
                android.graphics.BitmapFactory.decodeStream(stream, null, options)
            }
    }
}
