/*
 * Platform VolumeProvider, built with a control id, that forwards each volume request to a
 * VolumeController by posting a VolumeEventRunnable to the MediaSessionCompat's handler.
 */
package app.session;

import android.media.VolumeProvider;
import android.support.v4.media.session.MediaSessionCompat;

import volume.VolumeController;
import volume.VolumeEventRunnable;

public final class RemoteVolumeProvider extends VolumeProvider {
    public final VolumeController controller;

    public RemoteVolumeProvider(VolumeController controller, int volumeControl, int maxVolume, int currentVolume, String controlId) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.controller = controller;
    }

    /**
     * Both callbacks post the raw value and differ only in the last argument: 1 for a direction
     * adjust and 0 for an absolute volume.
     */
    @Override
    public final void onAdjustVolume(int direction) {
        ((MediaSessionCompat) controller.session).D.handler.post(new VolumeEventRunnable(controller, direction, 1));
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        ((MediaSessionCompat) controller.session).D.handler.post(new VolumeEventRunnable(controller, volume, 0));
    }
}
