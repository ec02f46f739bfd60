// Stand-in for the mediarouter library's MediaRouteChooserDialog: with no route provider here it finds no device and says so.
package androidx.mediarouter.app;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class MediaRouteChooserDialog extends Dialog {
    public MediaRouteChooserDialog(Context context) {
        super(context);
        setTitle("Cast to");
        TextView empty = new TextView(context);
        empty.setText("No devices found");
        setContentView(empty);
    }
}
