// Stand-in for leanback's OnItemViewClickedListener.
package androidx.leanback.widget;

public interface n0_2 {
    void r(z0_2 itemViewHolder, Object item, I0_2 rowViewHolder, D0_2 row);
}
