// Stand-in for the media library's controller-callback stub (MediaControllerCompat.Callback's session-facing stub): the session posts its changes through it.
package android.support.v4.media.session

import mediasession.ControllerCallback

class CallbackStub(private val callback: ControllerCallback) {
    fun post(what: Int, obj: Any?) = callback.postMessage(what, obj, null)
}
