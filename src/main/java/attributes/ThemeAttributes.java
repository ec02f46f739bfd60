/*
 * Groups fixed int values into five public static arrays that other code reads by name; the
 * abstract class has no methods, and nothing here computes or checks the values.
 */
package attributes;

abstract public class ThemeAttributes {
    public static final int[] popupAttrs = {
            16843173,
            16843551,
            16844359,
            2130968626,
            2130969331
    };

    public static final int[] iconAttrs = {
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171
    };

    public static final int[] textAttrs = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969163,
            2130969172,
            2130969173,
            2130969174,
            2130969999
    };

    /**
     * Left blank and assigned in the static block, which runs in textual order: after the three
     * arrays above and before gradientAttrs.
     */
    public static final int[] viewAttrs;

    static {
        viewAttrs = new int[]{
                16843165, 16843166,
                16843169, 16843170,
                16843171, 16843172,
                16843265, 16843275,
                16844048, 16844049,
                16844050, 16844051
        };
    }

    /**
     * Shares its first value with popupAttrs.
     */
    public static final int[] gradientAttrs = {
            16843173,
            16844052
    };
}
