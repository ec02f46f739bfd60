/*
 * Reads one color attribute from the theme declared for this application. It creates a context for
 * the app's own package, applies the application's theme resource to it and reads the attribute.
 * The passed color is the fallback when the theme leaves that attribute unset.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

import logging.LogUtils;

public abstract class ThemeColors {
    public static final String TAG = LogUtils.makeTag(ThemeColors.class);

    public static int resolveThemeColor(Context context, int color) {
        String packageName = context.getPackageName();
        int resolved = 0;
        try {
            Context themedContext = context.createPackageContext(packageName, 0);
            // The theme has to be set before getTheme is read, or the attribute would resolve
            // against the context's default theme instead.
            themedContext.setTheme(context.getPackageManager().getApplicationInfo(packageName, 0).theme);
            // theme color attribute
            TypedArray ta = themedContext.getTheme().obtainStyledAttributes(new int[]{2130968906});
            resolved = ta.getColor(0, color);
            // Recycling hands the TypedArray back for reuse once its value is read.
            ta.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            Throwable th = e;
            Object[] logMsg = new Object[1];
            logMsg[0] = th.getMessage();
            LogUtils.error(TAG, th, logMsg);
        }
        // When the package lookup fails, the error is logged and 0 is returned rather than the
        // passed fallback.
        return resolved;
    }
}
