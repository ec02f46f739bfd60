// Stand-in for the review library's error-code table: names and reference anchors by code.
package reviewerrors;

import java.util.HashMap;

public class ReviewErrorTable {
    public static final HashMap<Integer, String> errorNames = new HashMap<>(), errorAnchors = new HashMap<>();

    static {
        errorNames.put(-1, "The Play Store app is not installed or is not the official one.");
        errorAnchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
