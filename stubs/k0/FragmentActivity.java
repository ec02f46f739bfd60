// Stand-in for the AndroidX FragmentActivity, on the platform Activity and its FragmentManager.
package k0;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {
    public FragmentManager F() {
        return getFragmentManager();
    }
}
