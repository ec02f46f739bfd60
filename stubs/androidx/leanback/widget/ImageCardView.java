// Stand-in for leanback's ImageCardView.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageCardView extends LinearLayout {
    private final ImageView image;
    private final TextView title;
    private final TextView content;

    /**
     * This is just a vertical image and two text views, without leanback's badge, styling or card
     * behaviour.
     */
    public ImageCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(image = new ImageView(context));
        addView(title = new TextView(context));
        addView(content = new TextView(context));
    }

    public ImageView getMainImageView() {
        return image;
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setContentText(CharSequence text) {
        content.setText(text);
    }
}
