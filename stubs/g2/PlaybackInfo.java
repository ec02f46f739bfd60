// Stand-in for the player library's playback info (PlaybackInfo).
package g2;

import J2.MediaPeriodId;

/**
 * Keeps only timeline, period and two positions.
 */
public final class PlaybackInfo {
    public final Timeline a;
    public final MediaPeriodId b;
    public final long d;
    public final long r;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedContentPositionUs, long positionUs) {
        a = timeline;
        b = periodId;
        d = requestedContentPositionUs;
        r = positionUs;
    }
}
