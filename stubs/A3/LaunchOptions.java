// Stand-in for the cast framework's receiver launch options (LaunchOptions).
package A3;

public class LaunchOptions {
}
