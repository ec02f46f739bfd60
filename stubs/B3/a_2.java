// Stand-in for the cast framework's CastButtonFactory: hands a menu's route button the cast sessions, so a connected one counts as the selected route.
package B3;

import android.content.Context;
import android.view.Menu;
import androidx.mediarouter.app.MediaRouteActionProvider;

public class a_2 {
    public static void a(Context context, Menu menu, int id) {
        h_2 manager = b_2.b(context).a();
        ((MediaRouteActionProvider) menu.findItem(id).getActionProvider()).routeSelected = () -> manager.session != null;
    }
}
