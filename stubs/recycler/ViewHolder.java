// Stand-in for the RecyclerView library's view holder (RecyclerView.ViewHolder).
package recycler;

import android.view.View;

import java.util.ArrayList;

public class ViewHolder {
    public final View itemView;
    public int position;
    public int oldPosition = -1;
    public int preLayoutPosition = -1;
    public int flags;
    public final ArrayList<Object> payloads = new ArrayList<>();

    public ViewHolder(View itemView, int position) {
        this.itemView = itemView;
        this.position = position;
        // Unlike the library's constructor, which leaves the view's layout params alone, this one
        // gives every holder new match-parent, wrap-content params.
        LayoutParams lp = new LayoutParams(-1, -2);
        lp.holder = this;
        itemView.setLayoutParams(lp);
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    // a null payload asks for a full rebind (flag 1024), which drops the partial payloads
    public void addChangePayload(Object payload) {
        // The library only sets the flag and keeps the list. Its payload getter then reports a
        // full update instead.
        if (payload == null) {
            addFlags(1024);
            payloads.clear();
        } else if ((flags & 1024) == 0) {
            payloads.add(payload);
        }
    }

    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (oldPosition == -1) {
            oldPosition = position;
        }
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
        ((LayoutParams) itemView.getLayoutParams()).insetsDirty = true;
    }
}
