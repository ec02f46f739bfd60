// Stand-in for a material-library listener interface the player activity hands out (no member is called).
package y4;

public interface MaterialListener {
}
