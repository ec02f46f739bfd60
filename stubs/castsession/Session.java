// Stand-in for the cast framework's session base class (Session).
package castsession;

public abstract class Session {
}
