package utils;

/**
 * A media browser client allowed by its signing certificate.
 */
public class AllowedCaller {
    public final String name;
    public final String packageName;
    public final boolean release;

    public AllowedCaller(String name, String packageName, boolean release) {
        this.name = name;
        this.packageName = packageName;
        this.release = release;
    }
}
