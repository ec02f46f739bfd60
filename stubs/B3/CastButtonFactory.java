// Stand-in for the cast framework's CastButtonFactory: hands a menu's route button the cast sessions, so a connected one counts as the selected route.
package B3;

import android.content.Context;
import android.view.Menu;
import androidx.mediarouter.app.MediaRouteActionProvider;

public class CastButtonFactory {
    public static void a(Context context, Menu menu, int id) {
        SessionManager manager = CastContext.b(context).a();
        ((MediaRouteActionProvider) menu.findItem(id).getActionProvider()).routeSelected = () -> manager.session != null;
    }
}
