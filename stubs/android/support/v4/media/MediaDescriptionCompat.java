// Stand-in for the media library's item description (MediaDescriptionCompat).
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;

public final class MediaDescriptionCompat {
    public final String mMediaId;
    public final CharSequence mTitle;
    public final CharSequence mSubtitle;
    public final Bitmap mIcon;
    public final Uri mIconUri;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, Bitmap icon, Uri iconUri) {
        mMediaId = mediaId;
        mTitle = title;
        mSubtitle = subtitle;
        mIcon = icon;
        mIconUri = iconUri;
    }

    /**
     * A null description throws here once it is dereferenced; the media library returns null
     * instead.
     */
    public static MediaDescriptionCompat fromMediaDescription(Object description) {
        MediaDescription d = (MediaDescription) description;
        return new MediaDescriptionCompat(d.getMediaId(), d.getTitle(), d.getSubtitle(), d.getIconBitmap(), d.getIconUri());
    }

    public MediaDescription getMediaDescription() {
        return new MediaDescription.Builder().setMediaId(mMediaId).setTitle(mTitle).setSubtitle(mSubtitle).setIconBitmap(mIcon).setIconUri(mIconUri).build();
    }
}
