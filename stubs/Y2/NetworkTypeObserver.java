// Stand-in for the player library's network type observer (NetworkTypeObserver).
package Y2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeObserver {
    private final ConnectivityManager connectivity;

    public NetworkTypeObserver(Context context) {
        connectivity = context.getSystemService(ConnectivityManager.class);
    }

    // Types: 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other.
    public int d() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return 2;
            // The library splits mobile into 2G to 5G types by subtype; here all mobile gives 6.
            case ConnectivityManager.TYPE_MOBILE: return 6;
            case ConnectivityManager.TYPE_ETHERNET: return 7;
            default: return 8;
        }
    }
}
