// Stand-in for leanback's OnItemViewClickedListener.
package androidx.leanback.widget;

public interface OnItemViewClickedListener {
    void r(PresenterViewHolder itemViewHolder, Object item, RowPresenterViewHolder rowViewHolder, Row row);
}
