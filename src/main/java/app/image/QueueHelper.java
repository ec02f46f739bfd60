/*
 * Turns track metadata into media session queue items and answers questions about them.
 * createPlayingQueue splits a media id into a category type and value, fetches the matching tracks
 * from the provider and passes them to buildQueue. createRandomQueue does the same with up to ten
 * shuffled tracks. buildQueue rewrites each track's media id to carry those categories and numbers
 * the items from zero. indexOfMediaId and isActiveItem then locate an item in such a list or match
 * it against the controller's current playback.
 */
package app.image;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import media.MediaIdHelper;

import app.music.MusicProvider;
import app.music.MusicTrack;

import logging.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class QueueHelper {
    public static final String TAG = LogUtils.makeTag(QueueHelper.class);

    /**
     * Queue ids follow list order from zero, so each id equals its position: three tracks give ids
     * 0, 1 and 2, and an empty list gives an empty queue.
     */
    public static ArrayList buildQueue(List list, String... categories) {
        ArrayList queue = new ArrayList();
        Iterator iterator = list.iterator();
        int id = 0;
        while (iterator.hasNext()) {
            MediaMetadataCompat metadata = (MediaMetadataCompat) iterator.next();
            String mediaId = MediaIdHelper.createMediaId(metadata.getDescription().mMediaId, categories);
            // copy the metadata with the queue-specific media id
            Bundle bundle = new Bundle(metadata.mBundle);
            MediaSessionCompat.ensureClassLoader(bundle);
            ArrayMap bundleKeys = MediaMetadataCompat.METADATA_KEYS_TYPE;
            // Mirrors the library builder's string check: if the media id key is registered with
            // any type other than text (type 1), putting a string is refused.
            if (bundleKeys.containsKey("android.media.metadata.MEDIA_ID") &&
                    ((Integer) bundleKeys.getOrDefault("android.media.metadata.MEDIA_ID", null)).intValue() != 1) {
                throw new IllegalArgumentException(
                        "The android.media.metadata.MEDIA_ID key cannot be used to put a String");
            }
            // Only the media id changes; every other metadata field is carried over from the
            // copied bundle.
            bundle.putCharSequence("android.media.metadata.MEDIA_ID", mediaId);
            MediaMetadataCompat updated = new MediaMetadataCompat(bundle);
            MediaDescriptionCompat description = updated.getDescription();
            queue.add(new MediaSessionCompat$QueueItem(null, description, id));
            id++;
        }
        return queue;
    }

    /**
     * Returns the position of the first item whose media id equals mediaId, or -1 if none does.
     * mediaId must be non-null, and items with a null media id never match.
     */
    public static int indexOfMediaId(String mediaId, List list) {
        int i = 0;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); i++) {
            MediaSessionCompat$QueueItem queueItem = (MediaSessionCompat$QueueItem) iterator.next();
            String itemMediaId = queueItem.mDescription.mMediaId;
            if (mediaId.equals(itemMediaId)) {
                return i;
            }
        }
        return -1;
    }

    public static ArrayList createPlayingQueue(String mediaId, MusicProvider musicProvider) {
        String[] hierarchy = MediaIdHelper.splitHierarchy(mediaId);
        // Only an id that splits into exactly a type and a value can be served; anything else logs
        // a warning and returns null.
        if (hierarchy.length != 2) {
            LogUtils.warn(TAG, "Could not build a playing queue for this mediaId: ", mediaId);
            return null;
        }
        String categoryType = hierarchy[0];
        String categoryValue = hierarchy[1];
        LogUtils.debug(TAG, "Creating playing queue for ", categoryType, ",  ", categoryValue);
        List tracks = null;
        switch (categoryType) {
            case "__FAVOURITES__":
                tracks = musicProvider.getFavourites();
                break;
            case "__BY_CATEGORY__":
                tracks = musicProvider.getByCategory(categoryValue);
                break;
            case "__BY_SEARCH__":
                tracks = musicProvider.searchBy("android.media.metadata.TITLE", categoryValue);
                break;
        }
        // tracks stays null both for a category type the switch does not list and for a provider
        // call that returns null, and both cases log the same warning.
        if (tracks == null) {
            LogUtils.warn(TAG, "Unrecognized category type: ", categoryType, " for media ", mediaId);
            return null;
        }
        // The type and value become the categories in every item's media id, so queue ids carry
        // the hierarchy they were built from.
        return buildQueue(tracks, categoryType, categoryValue);
    }

    public static ArrayList createRandomQueue(MusicProvider musicProvider) {
        ArrayList queue = new ArrayList(10);
        Iterable tracks;
        // Any provider state other than 3 leaves the source empty, giving an empty queue.
        if (musicProvider.state != 3) {
            tracks = Collections.emptyList();
        } else {
            LinkedHashMap tracksById = musicProvider.tracksById;
            // Shuffling this new list of metadata leaves the order of tracksById itself unchanged.
            ArrayList shuffled = new ArrayList(tracksById.size());
            for (MusicTrack track : (Collection<MusicTrack>) tracksById.values()) {
                shuffled.add(track.metadata);
            }
            Collections.shuffle(shuffled);
            tracks = shuffled;
        }
        Iterator iterator = tracks.iterator();
        while (iterator.hasNext()) {
            MediaMetadataCompat metadata = (MediaMetadataCompat) iterator.next();
            // Stops at ten items: 25 tracks yield the first ten of the shuffled order, while 4
            // tracks yield all 4.
            if (queue.size() == 10) {
                break;
            }
            queue.add(metadata);
        }
        LogUtils.debug(TAG, "getRandomQueue: result.size=", queue.size());
        // Random queues are tagged as a search with the value "random".
        ArrayList randomQueue = buildQueue(queue, "__BY_SEARCH__", "random");
        return randomQueue;
    }

    /**
     * An item counts as active only when its queue id matches the active item id and its music id
     * matches what is now playing. Returns false without a controller, playback state or metadata.
     */
    public static boolean isActiveItem(Activity activity, MediaSessionCompat$QueueItem queueItem) {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        if (controller == null || controller.getPlaybackState() == null || controller.getMetadata() == null) return false;
        long activeQueueId = controller.getPlaybackState().mActiveItemId;
        String playingMediaId = controller.getMetadata().getDescription().mMediaId;
        // Queue media ids carry categories from buildQueue, so the item's id goes through
        // extractMusicId before it is compared with the playing track's id.
        String itemMediaId = MediaIdHelper.extractMusicId(queueItem.mDescription.mMediaId);
        if (queueItem.mId == activeQueueId &&
                playingMediaId != null &&
                TextUtils.equals(playingMediaId, itemMediaId)) return true;
        return false;
    }
}
