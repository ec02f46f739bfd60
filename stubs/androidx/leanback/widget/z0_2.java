// Stand-in for leanback's Presenter.ViewHolder.
package androidx.leanback.widget;

import android.view.View;

public class z0_2 {
    public final View a;

    public z0_2(View view) {
        a = view;
    }
}
