// Stand-in for the player library's player listener (Player.Listener).
package g2;

import Z2.t_2;

public interface l0_2 {
    default void H(t_2 videoSize) {
    }

    default void z(int playbackState) {
    }
}
