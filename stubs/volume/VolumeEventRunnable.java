// Stand-in for the media library's volume request task, run on the session's handler (kind 1 adjusts by a direction, 0 sets a level).
package volume;

public final class VolumeEventRunnable implements Runnable {
    private final VolumeController controller;
    private final int value;
    private final int kind;

    public VolumeEventRunnable(VolumeController controller, int value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            controller.onAdjustVolume(value);
        } else {
            controller.onSetVolumeTo(value);
        }
    }
}
