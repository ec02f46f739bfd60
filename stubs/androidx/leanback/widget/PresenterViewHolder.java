// Stand-in for leanback's Presenter.ViewHolder.
package androidx.leanback.widget;

import android.view.View;

public class PresenterViewHolder {
    public final View a;

    public PresenterViewHolder(View view) {
        a = view;
    }
}
