// Stand-in for the core library's activity options helper (ActivityOptionsCompat scene transitions).
package core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public class ActivityOptionsHelper {
    public static ActivityOptions makeSceneTransition(Activity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }
}
