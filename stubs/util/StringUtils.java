// Stand-in for the compiler's string-concatenation helper.
package util;

public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }
}
