// Stand-in for the Kotlin string-concatenation helper.
package strings;

public class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatAll(String... parts) {
        return String.join("", parts);
    }
}
