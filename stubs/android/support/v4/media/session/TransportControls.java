// Stand-in for the media library's transport controls (MediaControllerCompat.TransportControls).
package android.support.v4.media.session;

public final class TransportControls {
    public final SessionLink a;

    TransportControls(SessionLink link) {
        a = link;
    }
}
