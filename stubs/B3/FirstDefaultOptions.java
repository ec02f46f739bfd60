// Stand-in for the cast framework's first default option set held by CastOptions.
package B3;

public class FirstDefaultOptions {
}
