/*
 * Turns a bundled JSON track list into media metadata objects. readMusicJson loads a raw resource
 * through the stored Application and parses it. loadTracks takes that object's "music" array and
 * converts each entry with toMediaMetadata, collecting every entry before it returns an iterator.
 * A read failure reaches loadTracks as a null, and loadTracks turns that into a RuntimeException,
 * as it does with any JSON error.
 */
package app.music;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import n1.MediaMetadataBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Source of music which reads tracks from a JSON raw resource.
 */
public final class JsonMusicProvider implements MusicSource {

    public static final String TAG = LogUtils.makeLogTag(JsonMusicProvider.class);
    /**
     * Holds the Application passed to the constructor; readMusicJson uses it to open the raw
     * resource.
     */
    public final Context context;


    public JsonMusicProvider(Application app) {
        context = app;
    }

    /**
     * Get an iterator over the tracks listed in the 'music' array of the JSON resource.
     *
     * @return tracks available
     */
    public final Iterator loadTracks() {
        try {
            JSONObject mediaTracksList = readMusicJson();
            ArrayList<MediaMetadataCompat> mediaTracks = new ArrayList<>();
            // A null here means readMusicJson caught an IOException, so the load fails with a
            // RuntimeException instead of returning an empty iterator.
            if (mediaTracksList != null) {
                // Throws JSONException if the key is absent; an empty array yields an empty
                // iterator.
                JSONArray mediaListTracks = mediaTracksList.getJSONArray("music");
                // Parsing is eager: one malformed entry aborts the whole load, and no partial list
                // is returned.
                for (int j = 0; j < mediaListTracks.length(); j++) {
                    mediaTracks.add(toMediaMetadata(mediaListTracks.getJSONObject(j)));
                }
                return mediaTracks.iterator();
            } else {
                throw new RuntimeException("Could not retrieve music list");
            }
        } catch (JSONException e) {
            // Only JSON errors reach this handler; the RuntimeException thrown for a null result
            // above is not caught here.
            LogUtils.error(TAG, e, "Could not retrieve music list");
            throw new RuntimeException("Could not retrieve music list", e);
        }
    }


    /**
     * Every key read below is required, because getString and getInt throw JSONException when a
     * key is missing. That exception propagates to loadTracks, which fails the whole list.
     */
    public static MediaMetadataCompat toMediaMetadata(JSONObject track) throws JSONException {
        String title = track.getString("title");
        String album = track.getString("album");
        String artist = track.getString("artist");
        String genre = track.getString("category");
        String source = track.getString("source");
        String iconUrl = track.getString("image");
        int trackNumber = track.getInt("trackNumber");
        int totalTrackCount = track.getInt("totalTrackCount");
        int duration = track.getInt("duration");
        String id = track.getString("id");
        Object[] logArgs = {"Found music track: ", track};
        LogUtils.debug(TAG, logArgs);

        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        // Strings go through y and ints through w. The JSON "category" becomes the genre and
        // "image" becomes the album art URI. "source" is stored under a custom "__SOURCE__" key,
        // which the platform keys do not cover.
        builder.y("android.media.metadata.MEDIA_ID", id);
        builder.y("__SOURCE__", source);
        builder.y("android.media.metadata.ALBUM", album);
        builder.y("android.media.metadata.ARTIST", artist);
        builder.w("android.media.metadata.DURATION", duration);
        builder.y("android.media.metadata.GENRE", genre);
        builder.y("android.media.metadata.ALBUM_ART_URI", iconUrl);
        builder.y("android.media.metadata.TITLE", title);
        builder.w("android.media.metadata.TRACK_NUMBER", trackNumber);
        builder.w("android.media.metadata.NUM_TRACKS", totalTrackCount);

        // The metadata wraps the bundle the builder filled in field B.
        return new MediaMetadataCompat((Bundle) builder.B);
    }

    /**
     * Reads the JSON track list from the raw resource.
     *
     * @return the parsed JSON, or null if the resource could not be read
     */
    public final JSONObject readMusicJson() throws JSONException {
        JSONObject jsonObject;
        String json;
        try {
            // Raw resource holding the track list JSON
            InputStream is = context.getResources().openRawResource(2131951624);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Object[] logArgs = {ex.getMessage()};
            LogUtils.error(TAG, ex, logArgs);
            // Returning null rather than throwing leaves the caller to decide how a missing list
            // is reported.
            return null;
        }
        // Parse errors are not caught here; they propagate as JSONException to the caller.
        jsonObject = new JSONObject(json);
        return jsonObject;
    }
}
