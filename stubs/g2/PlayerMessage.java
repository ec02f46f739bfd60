// Stand-in for the player library's player message (PlayerMessage) sent to a target.
package g2;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * b() marks it processed, ORs in delivery and wakes waiters.
 */
public final class PlayerMessage {
    public interface Target {
        void b(int messageType, Object payload) throws ExoPlaybackException;
    }

    public final Target a;
    public final int d;
    public final Object e;
    public boolean f;
    public boolean g;

    public PlayerMessage(Target target, int type, Object payload) {
        a = target;
        d = type;
        e = payload;
    }

    public synchronized void b(boolean delivered) {
        f |= delivered;
        g = true;
        notifyAll();
    }
}
