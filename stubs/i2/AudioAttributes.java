// Stand-in for the player library's audio attributes (AudioAttributes).
package i2;

public final class AudioAttributes {
}
