// Stand-in for the performance library's shared-preferences holder (DeviceCacheManager).
package H5;

import android.content.SharedPreferences;

public final class DeviceCacheManager {
    public SharedPreferences a;
}
