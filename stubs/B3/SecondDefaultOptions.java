// Stand-in for the cast framework's second default option set held by CastOptions.
package B3;

public class SecondDefaultOptions {
}
