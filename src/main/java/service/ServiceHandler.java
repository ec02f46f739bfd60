/*
 * Runs the delayed stop on the main thread. msg.what is not checked, so every message gets the
 * same handling: it is logged and ignored while the current playback reports playing; otherwise
 * the service stops itself.
 */
package service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valnemex.lullabies.music_service.MusicService;

import logging.LogUtils;

/**
 * The delayed stop: message 0 stops the service unless something is playing.
 */
public class ServiceHandler extends Handler {
    public final MusicService service;

    public ServiceHandler(MusicService service) {
        // With the main looper, messages are handled on the main thread whichever thread built the
        // handler.
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (service.playbackManager.playback.isPlaying()) {
            LogUtils.debug(MusicService.TAG, "Ignoring delayed stop since the media player is in use.");
            return;
        }
        LogUtils.debug(MusicService.TAG, "Stopping service with delay handler.");
        service.stopSelf();
    }
}
