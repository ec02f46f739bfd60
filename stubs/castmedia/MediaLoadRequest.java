// Stand-in for the cast library's queue item / load request (media with start, duration and preload times).
package castmedia;

import com.google.android.gms.cast.MediaInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaLoadRequest {
    public final MediaInfo media;
    public final int itemId;
    public final boolean autoplay;
    public final double startTime, playbackDuration, preloadTime;
    public final long[] activeTrackIds;
    public final JSONObject customData;

    public MediaLoadRequest(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
                            double preloadTime, long[] activeTrackIds, JSONObject customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public MediaLoadRequest(JSONObject json) throws JSONException {
        this(json.has("media") ? new MediaInfo(json.getJSONObject("media")) : null, json.optInt("itemId"),
                json.optBoolean("autoplay", true), json.optDouble("startTime"),
                json.optDouble("playbackDuration", Double.POSITIVE_INFINITY), json.optDouble("preloadTime", 0.0),
                trackIds(json.optJSONArray("activeTrackIds")), json.optJSONObject("customData"));
    }

    static long[] trackIds(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        long[] ids = new long[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getLong(i);
        }
        return ids;
    }
}
