// Stand-in for leanback's RowPresenter.ViewHolder.
package androidx.leanback.widget;

import android.view.View;

public class I0_2 extends z0_2 {
    public I0_2(View view) {
        super(view);
    }
}
