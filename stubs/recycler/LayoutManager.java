// Stand-in for the RecyclerView library's layout manager (RecyclerView.LayoutManager).
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LayoutManager {
    public RecyclerView recyclerView;
    public int height;
    public final ArrayList<UpdateOp> updates = new ArrayList<>();

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    public View getChildAt(int index) {
        return recyclerView.F.getChildAt(index);
    }

    public int getDecoratedTop(View child) {
        return child.getTop() - ((LayoutParams) child.getLayoutParams()).decorInsets.top;
    }

    public int getDecoratedBottom(View child) {
        return child.getBottom() + ((LayoutParams) child.getLayoutParams()).decorInsets.bottom;
    }

    /**
     * These calls queue update ops with command codes 1, 2, 4 and 8. In the library these
     * callbacks are empty hooks for subclasses.
     */
    public void onItemsAdded(int positionStart, int itemCount) {
        updates.add(new UpdateOp(1, positionStart, itemCount));
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
        updates.add(new UpdateOp(2, positionStart, itemCount));
    }

    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        updates.add(new UpdateOp(4, positionStart, itemCount));
    }

    public void onItemsMoved(int from, int to) {
        updates.add(new UpdateOp(8, from, to));
    }
}
