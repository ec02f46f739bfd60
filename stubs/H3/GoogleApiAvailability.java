// Stand-in for Play services' availability check (GoogleApiAvailability): 0 available, 1 missing, 2 too old, 3 disabled.
package H3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    public static final GoogleApiAvailability d = new GoogleApiAvailability();

    /**
     * Unlike Play services, this stub skips the package signature check, so it never returns
     * invalid.
     */
    public int c(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (info.applicationInfo != null && !info.applicationInfo.enabled) {
                return 3;
            }
            return info.getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
