// Stand-in for the in-app review service client: it reaches the store app's review service only when the store app is installed.
package review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import binding.ServiceConnector;
import playlog.ReviewLogger;

public class ReviewClient {
    public static final ReviewLogger LOGGER = new ReviewLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        ServiceConnector found = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new ServiceConnector(context, new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"));
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.info("Play Store not found", new Object[0]);
        }
        connector = found;
    }
}
