// Stand-in for the mediarouter library's MediaRouteDynamicControllerDialog: shows the session's title, subtitle and art; Kotlin so that it names the first-commit ControllerCallback without compiling it early.
package androidx.mediarouter.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import mediasession.ControllerCallback

open class MediaRouteDynamicControllerDialog(private val host: Context) : Dialog(host) {
    @JvmField var j0: MediaControllerCompat? = null
    @JvmField val k0 = ControllerCallback(this, 8)
    @JvmField var l0: MediaDescriptionCompat? = null
    private val art = ImageView(host)
    private val title = TextView(host)
    private val subtitle = TextView(host)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(art, title, subtitle).forEach(::addView)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The controller comes from the host activity here, so any other host leaves the dialog
        // unbound; the mediarouter library gets its session token from the media router.
        val controller = (host as? Activity)?.let { MediaControllerCompat.getMediaController(it) } ?: return
        j0 = controller
        controller.registerCallback(k0)
        l0 = controller.metadata?.description
        i()
        n()
    }

    override fun onDetachedFromWindow() {
        j0?.unregisterCallback(k0)
        j0 = null
        super.onDetachedFromWindow()
    }

    fun i() {
        art.setImageBitmap(l0?.mIcon)
    }

    fun n() {
        title.text = l0?.mTitle
        subtitle.text = l0?.mSubtitle
    }
}
