// Stand-in for the RecyclerView library's list view (RecyclerView), with its child helper and state.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import recycler.LayoutManager;
import recycler.RecyclerRecycler;
import recycler.ViewHolder;

public class RecyclerView extends ViewGroup {
    public final ChildHelper F = new ChildHelper();
    public final RecyclerRecycler C = new RecyclerRecycler();
    public final State I0 = new State();
    public LayoutManager N;
    public boolean L0_3;
    public boolean M0_3;

    public RecyclerView(Context context) {
        super(context);
    }

    public static ViewHolder L(View child) {
        return child == null ? null : ((recycler.LayoutParams) child.getLayoutParams()).holder;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        N = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        measureChildren(widthSpec, heightSpec);
        if (N != null) {
            N.height = getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are measured and stacked top to bottom here without the layout manager, which
        // does both in the RecyclerView library; margins and decor insets only offset each child.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            recycler.LayoutParams lp = (recycler.LayoutParams) child.getLayoutParams();
            top += lp.topMargin + lp.decorInsets.top;
            int left = getPaddingLeft() + lp.leftMargin + lp.decorInsets.left;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.decorInsets.bottom + lp.bottomMargin;
            lp.insetsDirty = false;
        }
        I0.structureChanged = false;
        L0_3 = false;
        M0_3 = false;
    }

    public final class ChildHelper {
        public int getChildCount() {
            return RecyclerView.this.getChildCount();
        }

        public View getChildAt(int index) {
            return RecyclerView.this.getChildAt(index);
        }
    }

    public static class State {
        public boolean structureChanged;
    }
}
