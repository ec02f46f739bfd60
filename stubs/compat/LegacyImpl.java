// Stand-in for the support library's implementation used below API 24.
package compat;

public class LegacyImpl {
    public final int kind;

    public LegacyImpl(int kind) {
        this.kind = kind;
    }
}
