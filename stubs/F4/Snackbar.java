// Stand-in for the material library's Snackbar: a text bar added at the bottom of the nearest frame and removed after its duration.
package F4;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public final TextView i;
    final ViewGroup parent;

    Snackbar(ViewGroup parent, TextView view) {
        this.parent = parent;
        i = view;
    }

    public static Snackbar f(View view, int resId) {
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        TextView text = new TextView(view.getContext());
        text.setText(resId);
        text.setTextColor(Color.WHITE);
        text.setPadding(48, 36, 48, 36);
        return new Snackbar(parent, text);
    }

    public void g() {
        parent.addView(i, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // Each bar is removed after a fixed 2750 ms, Snackbar's long duration, with no show or
        // hide animation as the material library has.
        i.postDelayed(() -> parent.removeView(i), 2750);
    }
}
