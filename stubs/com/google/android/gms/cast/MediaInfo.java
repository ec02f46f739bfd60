// Stand-in for the cast library's media description (MediaInfo).
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaInfo {
    public final String contentId;

    public MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public MediaInfo(JSONObject json) throws JSONException {
        this(json.getString("contentId"));
    }
}
