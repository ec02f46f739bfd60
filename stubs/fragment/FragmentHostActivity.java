// Stand-in for the AndroidX FragmentActivity, on the platform Activity and its FragmentManager.
package fragment;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentHostActivity extends Activity {
    public FragmentManager F() {
        return getFragmentManager();
    }
}
