// Stand-in for the player library's media period id (MediaSource.MediaPeriodId).
package J2;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object a;
    public final int b;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        a = periodUid;
        b = adGroupIndex;
    }

    public boolean a() {
        return b != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the player library, equality ignores the ad index and window sequence number.
        return o instanceof MediaPeriodId && Objects.equals(a, ((MediaPeriodId) o).a) && b == ((MediaPeriodId) o).b;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + b;
    }
}
