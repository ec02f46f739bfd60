// Stand-in for the media library's remote volume provider (VolumeProviderCompat), bound to the session it controls.
package volume;

import android.media.VolumeProvider;
import android.os.Build;

import app.session.RemoteVolumeProvider;
import app.session.VolumeProviderHelper;
import app.session.VolumeProviderImpl;

public class VolumeController {
    public final int volumeControl;
    public final int maxVolume;
    public int currentVolume;
    public final String controlId;
    public Object session;
    public VolumeProvider provider;

    public VolumeController(int volumeControl, int maxVolume, int currentVolume, String controlId) {
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.controlId = controlId;
    }

    public VolumeProvider getVolumeProvider() {
        if (provider == null) {
            provider = controlId != null && Build.VERSION.SDK_INT >= 30
                    ? new RemoteVolumeProvider(this, volumeControl, maxVolume, currentVolume, controlId)
                    : new VolumeProviderImpl(this, volumeControl, maxVolume, currentVolume);
        }
        return provider;
    }

    /**
     * Only updates a provider that getVolumeProvider already built and notifies no callback,
     * whereas the media library also tells its registered callback of the change.
     */
    public void setCurrentVolume(int volume) {
        currentVolume = volume;
        if (provider != null) {
            VolumeProviderHelper.setCurrentVolume(provider, volume);
        }
    }

    public void onSetVolumeTo(int volume) {}

    public void onAdjustVolume(int direction) {}
}
