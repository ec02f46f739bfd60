// Stand-in for AndroidX core's ViewCompat registry of views (its weak view map).
package viewstate;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
