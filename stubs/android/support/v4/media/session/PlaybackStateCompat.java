// Stand-in for the media library's playback state (PlaybackStateCompat).
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.SystemClock;

public final class PlaybackStateCompat {
    public final int mState;
    public final long mPosition;
    public final float mSpeed;
    public final long mActions;
    public final CharSequence mErrorMessage;
    public final long mUpdateTime;
    public final Bundle mExtras;
    public final long mActiveItemId;

    public PlaybackStateCompat(int state, long position, float speed, long actions, CharSequence errorMessage, long activeItemId, Bundle extras) {
        mState = state;
        mPosition = position;
        mSpeed = speed;
        mActions = actions;
        mErrorMessage = errorMessage;
        // Set at construction here; the library's constructor takes the update time as an
        // argument.
        mUpdateTime = SystemClock.elapsedRealtime();
        mExtras = extras;
        mActiveItemId = activeItemId;
    }

    public int getState() {
        return mState;
    }
}
