/*
 * Serves the catalogue to the media browser and search: tracks sit in tracksById in insertion
 * order, and rebuildIndex groups their metadata by genre into tracksByCategory. Each read method
 * except getMusic and isFavourite checks state first and answers empty until it is 3.
 * retrieveMediaAsync hands this provider and the callback to TaskRunnable task 0 on a new thread.
 * getChildren turns getCategories and getByCategory into browser items with ids from
 * MediaIdHelper. Favourites are a concurrent set of music ids that can change at any state,
 * matched against the catalogue only when getFavourites reads them.
 */
package app.music;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaMetadataCompat;

import callback.LoadCallback;
import com.valnemex.lullabies.R;
import logging.LogUtils;
import media.MediaIdHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The catalogue: tracks by music id, an index by category, favourites, and the browse tree built
 * from them. state is 1 (not loaded), 2 (loading) or 3 (loaded); reads before 3 see no tracks.
 */
public final class MusicProvider {
    public static final String TAG = LogUtils.makeLogTag(MusicProvider.class);

    public final MusicSource source;
    /**
     * Insertion-ordered, so rebuildIndex, searchBy and getFavourites all walk tracks in the order
     * they were put in.
     */
    public final LinkedHashMap<String, MusicTrack> tracksById = new LinkedHashMap<>();
    /**
     * Volatile and replaced whole by rebuildIndex, never changed in place, so a reader sees either
     * the old index or the complete new one.
     */
    public volatile LinkedHashMap<String, List<MediaMetadataCompat>> tracksByCategory = new LinkedHashMap<>();
    public final Set<String> favourites = ConcurrentHashMap.newKeySet();
    public volatile int state = 1;

    public MusicProvider(MusicSource source) {
        this.source = source;
    }

    /** Rebuilds the category index from tracksById, keeping the track order. */
    public synchronized void rebuildIndex() {
        // Filled in a fresh map and assigned only at the end, so getCategories never iterates a
        // half-built index.
        LinkedHashMap<String, List<MediaMetadataCompat>> index = new LinkedHashMap<>();
        for (MusicTrack track : tracksById.values()) {
            String category = track.metadata.getString("android.media.metadata.GENRE");
            // Categories keep the order of their first track: tracks A, B, C with genres x, y, x
            // give {x: [A, C], y: [B]}.
            index.computeIfAbsent(category, k -> new ArrayList<>()).add(track.metadata);
        }
        tracksByCategory = index;
    }

    /** Loads the catalogue off the main thread (TaskRunnable task 0); the callback may be null. */
    public void retrieveMediaAsync(LoadCallback callback) {
        new Thread(new TaskRunnable(this, callback, 0), "retrieveMedia").start();
    }

    public List<String> getCategories() {
        // The keys are copied, so the caller's list does not follow a later rebuild; before state
        // 3 it is empty even if an index exists.
        return state != 3 ? Collections.emptyList() : new ArrayList<>(tracksByCategory.keySet());
    }

    public List<MediaMetadataCompat> getByCategory(String category) {
        // An unknown category and an unloaded catalogue both give an empty list, never null; a
        // found list is the index's own, so callers must not change it.
        List<MediaMetadataCompat> tracks = state != 3 ? null : tracksByCategory.get(category);
        return tracks == null ? Collections.emptyList() : tracks;
    }

    /** Tracks whose metadata text under metadataKey contains query, ignoring case. */
    public List<MediaMetadataCompat> searchBy(String metadataKey, String query) {
        ArrayList<MediaMetadataCompat> result = new ArrayList<>();
        if (state != 3) return result;
        // Both sides are lower-cased with Locale.US, so matching does not follow the device
        // locale; an empty query matches every track that has a value under the key.
        String needle = query.toLowerCase(Locale.US);
        for (MusicTrack track : tracksById.values()) {
            String value = track.metadata.getString(metadataKey);
            if (value != null && value.toLowerCase(Locale.US).contains(needle)) result.add(track.metadata);
        }
        return result;
    }

    public void setFavourite(String musicId, boolean favourite) {
        if (favourite) favourites.add(musicId);
        else favourites.remove(musicId);
    }

    public boolean isFavourite(String musicId) {
        return favourites.contains(musicId);
    }

    /** The favourite tracks, in catalogue order. */
    public List<MediaMetadataCompat> getFavourites() {
        ArrayList<MediaMetadataCompat> result = new ArrayList<>();
        if (state != 3) return result;
        for (MusicTrack track : tracksById.values()) {
            // Ids in favourites that are not in tracksById are left out here, though isFavourite
            // still reports them.
            if (favourites.contains(track.mediaId)) result.add(track.metadata);
        }
        return result;
    }

    public MediaMetadataCompat getMusic(String musicId) {
        MusicTrack track = tracksById.get(musicId);
        return track == null ? null : track.metadata;
    }

    /**
     * The root lists each category as a browsable "__BY_CATEGORY__/category" item; a category lists
     * its tracks as playable items whose ids carry the category. Anything else has no children.
     */
    public List<MediaBrowserCompat$MediaItem> getChildren(String parentMediaId, Resources resources) {
        ArrayList<MediaBrowserCompat$MediaItem> items = new ArrayList<>();
        String[] hierarchy = MediaIdHelper.splitHierarchy(parentMediaId);
        if (MediaIdHelper.MEDIA_ID_ROOT.equals(parentMediaId)) {
            for (String category : getCategories()) {
                n1.MediaMetadataBuilder builder = new n1.MediaMetadataBuilder();
                builder.y("android.media.metadata.MEDIA_ID", MediaIdHelper.createMediaId(null, MediaIdHelper.MEDIA_ID_MUSICS_BY_CATEGORY, category));
                builder.y("android.media.metadata.DISPLAY_TITLE", category);
                builder.y("android.media.metadata.DISPLAY_SUBTITLE", resources.getString(R.string.browse_category_subtitle, category));
                // The metadata is built from builder.B as a Bundle; flag 1 marks the item
                // browsable.
                MediaMetadataCompat metadata = new MediaMetadataCompat((Bundle) builder.B);
                items.add(new MediaBrowserCompat$MediaItem(metadata.getDescription(), 1));
            }
        } else if (hierarchy.length == 2 && MediaIdHelper.MEDIA_ID_MUSICS_BY_CATEGORY.equals(hierarchy[0])) {
            for (MediaMetadataCompat track : getByCategory(hierarchy[1])) {
                // The bundle is copied, so the catalogue's metadata keeps its plain music id while
                // the item gets an id that also names the category; flag 2 marks it playable.
                Bundle bundle = new Bundle(track.mBundle);
                bundle.putString("android.media.metadata.MEDIA_ID", MediaIdHelper.createMediaId(
                        track.getString("android.media.metadata.MEDIA_ID"), MediaIdHelper.MEDIA_ID_MUSICS_BY_CATEGORY, hierarchy[1]));
                items.add(new MediaBrowserCompat$MediaItem(new MediaMetadataCompat(bundle).getDescription(), 2));
            }
        } else {
            // Any other id, including a category id with extra parts, gives an empty list rather
            // than an error.
            LogUtils.warn(TAG, "Skipping unmatched parentMediaId: ", parentMediaId);
        }
        return items;
    }
}
