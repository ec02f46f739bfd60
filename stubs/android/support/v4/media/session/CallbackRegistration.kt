// Stand-in for the media library's controller-callback binder (MediaControllerCompat.Callback's IMediaControllerCallback): one registration of a callback with a session.
package android.support.v4.media.session

class CallbackRegistration(private val session: MediaSessionCompat, private val stub: CallbackStub) {
    init {
        session.callbacks.add(stub)
    }

    fun a() {
        session.callbacks.remove(stub)
    }
}
