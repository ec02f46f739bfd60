// Stand-in for the player's internal component listener (ExoPlayerImpl.ComponentListener).
package g2;

public final class w_2 {
    public final z_2 A;

    public w_2(z_2 player) {
        A = player;
    }
}
