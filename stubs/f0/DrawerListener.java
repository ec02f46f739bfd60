// Stand-in for the drawer library's DrawerListener (a: state changed, b: opened, c: closed).
package f0;

import android.view.View;

public interface DrawerListener {
    void a();

    void b(View drawerView);

    void c(View drawerView);
}
