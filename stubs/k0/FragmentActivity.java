// Stand-in for the AndroidX FragmentActivity; thin over fragment.FragmentHostActivity.
package k0;

import fragment.FragmentHostActivity;

public class FragmentActivity extends FragmentHostActivity {
}
