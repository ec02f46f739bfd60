// Stand-in for the RecyclerView library's child layout params (RecyclerView.LayoutParams).
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public boolean insetsDirty = true;
    public ViewHolder holder;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
