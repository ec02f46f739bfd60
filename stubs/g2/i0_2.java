// Stand-in for the player library's playback info (PlaybackInfo).
package g2;

import J2.MediaPeriodId;

public final class i0_2 {
    public final A0_2 a;
    public final MediaPeriodId b;
    public final long d;
    public final long r;

    public i0_2(A0_2 timeline, MediaPeriodId periodId, long requestedContentPositionUs, long positionUs) {
        a = timeline;
        b = periodId;
        d = requestedContentPositionUs;
        r = positionUs;
    }
}
