/*
 * Backs a list with the objects in c, each drawn as an ImageCardView with the description's icon,
 * title and subtitle, and a play mark on the current one. c holds either session queue items or
 * browser media items. loader replaces its contents when a subscription delivers children. A queue
 * item counts as current when its id equals activeId, a media item when
 * MediaIdHelper.isMediaItemPlaying says so.
 */
package browse;

import android.app.Activity;
import android.support.v4.media.*;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.leanback.widget.ImageCardView;

import java.util.ArrayList;
import java.util.List;

import media.MediaIdHelper;

/** Media items or queue items as cards (icon, title, subtitle); the playing one is marked. */
public class MediaItemAdapter extends BaseAdapter {
    public final ArrayList<Object> c = new ArrayList<>();
    /**
     * Compared only with queue item ids; media items ignore it.
     */
    public long activeId = -1L;
    private final Activity activity;
    /** Shows the children of the id it is subscribed to. */
    public final MediaBrowserCompat$SubscriptionCallback loader = new MediaBrowserCompat$SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowserCompat$MediaItem> children) {
            // Replaces the list rather than merging, so the cards show exactly the children of the
            // last load.
            c.clear();
            c.addAll(children);
            d();
        }
    };

    public MediaItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void d() {
        notifyDataSetChanged();
    }

    public void c(int start, int count) {
        // start and count are ignored; the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return c.size();
    }

    @Override
    public Object getItem(int position) {
        return c.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageCardView; any other view is replaced by
        // a new card.
        ImageCardView card = view instanceof ImageCardView ? (ImageCardView) view : new ImageCardView(activity);
        Object item = c.get(position);
        MediaDescriptionCompat description;
        boolean playing;
        if (item instanceof MediaSessionCompat$QueueItem) {
            description = ((MediaSessionCompat$QueueItem) item).mDescription;
            playing = ((MediaSessionCompat$QueueItem) item).mId == activeId;
        } else {
            description = ((MediaBrowserCompat$MediaItem) item).mDescription;
            playing = MediaIdHelper.isMediaItemPlaying(activity, (MediaBrowserCompat$MediaItem) item);
        }
        card.setTitleText(playing ? "\u25B6 " + description.mTitle : description.mTitle);
        card.setContentText(description.mSubtitle);
        card.getMainImageView().setImageBitmap(description.mIcon);
        return card;
    }
}
