// Stand-in for the library helpers the purchase offer uses: the connectivity check made before offering products, and colour lookup.
package M6;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OfferHelpers {
    public static boolean u(Activity activity) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static int m(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
