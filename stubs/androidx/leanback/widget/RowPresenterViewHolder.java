// Stand-in for leanback's RowPresenter.ViewHolder.
package androidx.leanback.widget;

import android.view.View;

public class RowPresenterViewHolder extends PresenterViewHolder {
    public RowPresenterViewHolder(View view) {
        super(view);
    }
}
