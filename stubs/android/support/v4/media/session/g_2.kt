// Stand-in for the media library's controller-callback binder (MediaControllerCompat.Callback's IMediaControllerCallback): one registration of a callback with a session.
package android.support.v4.media.session

class g_2(private val session: MediaSessionCompat, private val stub: e_2) {
    init {
        session.callbacks.add(stub)
    }

    fun a() {
        session.callbacks.remove(stub)
    }
}
