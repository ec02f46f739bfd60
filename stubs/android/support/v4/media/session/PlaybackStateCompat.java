// Stand-in for the media library's playback state (PlaybackStateCompat).
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.SystemClock;

public final class PlaybackStateCompat {
    public final int A_3;
    public final long B;
    public final float D;
    public final long E;
    public final CharSequence G;
    public final long H;
    public final Bundle I;
    public final long J;
    public final long mActiveItemId;

    public PlaybackStateCompat(int state, long position, float speed, long actions, CharSequence errorMessage, long activeItemId, Bundle extras) {
        A_3 = state;
        B = position;
        D = speed;
        E = actions;
        G = errorMessage;
        H = SystemClock.elapsedRealtime();
        I = extras;
        J = mActiveItemId = activeItemId;
    }

    public int getState() {
        return A_3;
    }
}
