/*
 * Platform VolumeProvider, built without a control id, that passes volume requests to a
 * VolumeController by posting VolumeEventRunnables to the MediaSessionCompat's handler instead of
 * handling them in the callback.
 */
package app.session;

import android.media.VolumeProvider;
import android.support.v4.media.session.MediaSessionCompat;

import volume.VolumeController;
import volume.VolumeEventRunnable;

public final class VolumeProviderImpl extends VolumeProvider {
    public final VolumeController controller;

    public VolumeProviderImpl(VolumeController controller, int volumeControl, int maxVolume, int currentVolume) {
        super(volumeControl, maxVolume, currentVolume);
        this.controller = controller;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        ((MediaSessionCompat) controller.session).D.handler.post(new VolumeEventRunnable(controller, direction, 1));
    }

    /**
     * Posts the absolute target volume with 0 as the last argument, while onAdjustVolume posts a
     * direction with 1.
     */
    @Override
    public final void onSetVolumeTo(int volume) {
        ((MediaSessionCompat) controller.session).D.handler.post(new VolumeEventRunnable(controller, volume, 0));
    }
}
