/*
 * Sets a platform VolumeProvider's current volume by calling its own setter.
 */
package app.session;

import android.media.VolumeProvider;

public abstract class VolumeProviderHelper {
    public static void setCurrentVolume(VolumeProvider volumeProvider, int volume) {
        volumeProvider.setCurrentVolume(volume);
    }
}
