// Stand-in for the RecyclerView library's view recycler (RecyclerView.Recycler) with its cache and pool.
package recycler;

import java.util.ArrayList;

public class RecyclerRecycler {
    public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();
    public final ArrayList<ViewHolder> pool = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        pool.add(cachedViews.remove(index));
    }
}
