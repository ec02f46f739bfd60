// Stand-in for the player library's player events (Player.Events).
package g2;

public final class PlayerEvents {
}
