// Stand-in for the mediarouter library's MediaRouteControllerDialog: shows the session's title, subtitle, art and a play/pause button; Kotlin so that it names the first-commit ControllerCallback without compiling it early.
package androidx.mediarouter.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaControllerCompat
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import mediasession.ControllerCallback

open class MediaRouteControllerDialog(private val host: Context) : Dialog(host) {
    @JvmField var t0: MediaControllerCompat? = null
    @JvmField val u0 = ControllerCallback(this, 7)
    @JvmField var v0: PlaybackStateCompat? = null
    @JvmField var w0: MediaDescriptionCompat? = null
    private val art = ImageView(host)
    private val title = TextView(host)
    private val subtitle = TextView(host)
    private val playPause = Button(host)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(art, title, subtitle, playPause).forEach(::addView)
        })
        playPause.setOnClickListener {
            val controls = t0?.transportControls?.a
            if (v0?.mState == 3) controls?.pause() else controls?.play()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The controller comes from the host activity here, so any other host leaves the dialog
        // unbound; the mediarouter library takes the session token from the media router.
        val controller = (host as? Activity)?.let { MediaControllerCompat.getMediaController(it) } ?: return
        t0 = controller
        controller.registerCallback(u0)
        w0 = controller.metadata?.description
        v0 = controller.playbackState
        t()
        s(false)
    }

    override fun onDetachedFromWindow() {
        t0?.unregisterCallback(u0)
        t0 = null
        super.onDetachedFromWindow()
    }

    fun t() {
        art.setImageBitmap(w0?.mIcon)
    }

    fun s(animate: Boolean) {
        title.text = w0?.mTitle
        subtitle.text = w0?.mSubtitle
        playPause.text = if (v0?.mState == 3) "Pause" else "Play"
    }
}
