/*
 * Receives an album art fetch result and puts it on the screen that asked for it, casting target
 * by kind. Fetches can finish after the screen has moved to other art, so the URL comparison drops
 * results that no longer match.
 */
package controls;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valnemex.lullabies.playback_control.PlaybackControlsFragment;
import com.valnemex.lullabies.ui.full_screen_player_activity.FullScreenPlayerActivity;

import fetch.AlbumArtFetchListener;

/** Shows fetched art only while its URL is still the current one: kind 0 the bar's icon, kind 1 the full-screen image. */
public final class ArtLoadCallback implements AlbumArtFetchListener {
    public final Object target;
    public final int kind;

    public ArtLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFetched(String url, Bitmap full, Bitmap icon) {
        if (kind == 0) {
            PlaybackControlsFragment fragment = (PlaybackControlsFragment) target;
            // TextUtils.equals also treats two nulls as equal, so a null url matches a null
            // currentArtUrl.
            if (TextUtils.equals(url, fragment.currentArtUrl)) fragment.albumArtView.setImageBitmap(icon);
        } else {
            // Any kind other than 0 is treated as the full-screen player.
            FullScreenPlayerActivity activity = (FullScreenPlayerActivity) target;
            if (TextUtils.equals(url, activity.currentArtUrl)) activity.albumArtView.setImageBitmap(full);
        }
    }
}
