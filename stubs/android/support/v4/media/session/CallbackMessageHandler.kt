// Stand-in for the media library's controller-callback message handler (MediaControllerCompat.Callback.MessageHandler).
package android.support.v4.media.session

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import mediasession.ControllerCallback

class CallbackMessageHandler(private val callback: ControllerCallback, looper: Looper) : Handler(looper) {
    @JvmField
    var b = false

    override fun handleMessage(msg: Message) {
        if (!b) return
        // Other codes, such as queue title and extras, are dropped here, but the media library
        // dispatches them.
        when (msg.what) {
            2 -> callback.onPlaybackStateChanged(msg.obj as PlaybackStateCompat?)
            3 -> callback.onMetadataChanged(msg.obj as MediaMetadataCompat?)
            5 -> callback.onQueueChanged(@Suppress("UNCHECKED_CAST") (msg.obj as List<Any?>?))
            8 -> callback.onSessionDestroyed()
        }
    }
}
