// Stand-in for the RecyclerView library's bounds-check callback (ViewBoundsCheck.Callback).
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getFreeSpace();

    int getChildCount();

    int getDecoratedTopWithMargin(View view);

    int getDecoratedBottomWithMargin(View view);

    View findViewByPosition(int index);
}
