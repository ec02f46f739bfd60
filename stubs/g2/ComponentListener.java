// Stand-in for the player's internal component listener (ExoPlayerImpl.ComponentListener).
package g2;

public final class ComponentListener {
    public final ExoPlayerImpl A;

    public ComponentListener(ExoPlayerImpl player) {
        A = player;
    }
}
