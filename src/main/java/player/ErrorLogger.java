/*
 * Logs an error report's fields as "b: a" at verbose level under the player activity's tag; null
 * reports are ignored.
 */
package player;

import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;

import logging.LogUtils;

public final class ErrorLogger {

    public static void logError(M4.ErrorReport errorInfo) {
        if (errorInfo != null) {
            LogUtils.verbose(MusicPlayerActivity.TAG, errorInfo.b + ": " + errorInfo.a);
        }
    }
}
