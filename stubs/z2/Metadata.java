// Stand-in for the player library's timed metadata (Metadata).
package z2;

public final class Metadata {
}
