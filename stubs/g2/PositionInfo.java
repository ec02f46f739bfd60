// Stand-in for the player library's position info (Player.PositionInfo).
package g2;

public final class PositionInfo {
}
