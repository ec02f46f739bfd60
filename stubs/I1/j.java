// Stand-in for a player-UI library class whose name PlayerServiceHolder registers as a log tag.
package I1;

public class j {
}
