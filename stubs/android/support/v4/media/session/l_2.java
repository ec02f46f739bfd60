// Stand-in for the media library's transport controls (MediaControllerCompat.TransportControls).
package android.support.v4.media.session;

public final class l_2 {
    public final SessionLink a;

    l_2(SessionLink link) {
        a = link;
    }
}
