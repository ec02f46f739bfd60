// Stand-in for the Kotlin runtime's outlined string-concatenation helper.
package A;

public final class h_2 {
    public static String i(String a, String b) {
        return a + b;
    }
}
