// Stand-in for the mediarouter library's MediaRouteActionProvider: its action view is the route button, which opens the controller dialog while a route is selected, else the chooser.
package androidx.mediarouter.app;

import android.content.Context;
import android.view.ActionProvider;
import android.view.View;
import android.widget.Button;
import java.util.function.BooleanSupplier;

public class MediaRouteActionProvider extends ActionProvider {
    final Context context;
    public BooleanSupplier routeSelected;

    public MediaRouteActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        Button button = new Button(context);
        button.setText("Cast");
        button.setOnClickListener(v -> (routeSelected.getAsBoolean() ? new MediaRouteControllerDialog(context) : new MediaRouteChooserDialog(context)).show());
        return button;
    }
}
