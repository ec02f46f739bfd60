// Stand-in for the cast framework's media options (CastMediaOptions).
package C3;

public class CastMediaOptions {
}
