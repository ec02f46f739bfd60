// Stand-in for the media library's session controller under its short name (MediaControllerCompat); Kotlin so that it names the first-commit ControllerCallback without compiling it early.
package android.support.v4.media.session

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import mediasession.ControllerCallback

class p_2(context: Context, token: `MediaSessionCompat$Token`) : MediaControllerCompat(token) {
    fun g(callback: ControllerCallback) {
        callback.setHandler(Handler(Looper.getMainLooper()))
        callback.binderCallback = g_2(session, callback.callbackStub)
    }

    fun i(callback: ControllerCallback) {
        callback.binderCallback?.a()
        callback.binderCallback = null
        callback.setHandler(null)
    }

    companion object {
        @JvmStatic
        fun b(activity: Activity): p_2? = getMediaController(activity) as p_2?
    }
}
