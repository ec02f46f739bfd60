// Stand-in for Dagger's DaggerFragment: injects itself on attach through the Application's injector.
package d6;

import android.content.Context;

import app.injection.HasAndroidInjector;
import fragment.Fragment;

/**
 * Injects via the application's injector before super.onAttach; no injector throws.
 */
public class DaggerFragment extends Fragment {
    @Override
    public void onAttach(Context context) {
        Object application = context.getApplicationContext();
        if (!(application instanceof HasAndroidInjector)) {
            throw new IllegalArgumentException("No injector was found for " + getClass().getCanonicalName());
        }
        ((HasAndroidInjector) application).androidInjector().l(this);
        super.onAttach(context);
    }
}
