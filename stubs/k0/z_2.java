// Stand-in for the AndroidX FragmentActivity under its short name; thin over fragment.FragmentHostActivity.
package k0;

import fragment.FragmentHostActivity;

public class z_2 extends FragmentHostActivity {
}
