// Stand-in for the player library's playback error (ExoPlaybackException) with its error code.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public final int errorCode;

    public ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
