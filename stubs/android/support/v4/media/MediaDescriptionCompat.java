// Stand-in for the media library's item description (MediaDescriptionCompat).
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;

public final class MediaDescriptionCompat {
    public final String A;
    public final String mMediaId;
    public final CharSequence B;
    public final CharSequence C;
    public final Bitmap E;
    public final Uri F;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, Bitmap icon, Uri iconUri) {
        A = mMediaId = mediaId;
        B = title;
        C = subtitle;
        E = icon;
        F = iconUri;
    }

    public static MediaDescriptionCompat fromMediaDescription(Object description) {
        MediaDescription d = (MediaDescription) description;
        return new MediaDescriptionCompat(d.getMediaId(), d.getTitle(), d.getSubtitle(), d.getIconBitmap(), d.getIconUri());
    }

    public MediaDescription getMediaDescription() {
        return new MediaDescription.Builder().setMediaId(A).setTitle(B).setSubtitle(C).setIconBitmap(E).setIconUri(F).build();
    }
}
