// Stand-in for the player's playback info update (ExoPlayerImplInternal.PlaybackInfoUpdate).
package e3;

public final class PlaybackInfoUpdate {
    public int b;
    public int c;
    public boolean d;
    public int e;
    public Object f;
    public boolean g;

    public PlaybackInfoUpdate(Object playbackInfo, int operationAcks) {
        f = playbackInfo;
        b = operationAcks;
    }
}
