/*
 * Wraps the service's private music_service preferences file. Outside the package, create is the
 * way to get one, because the constructor is package-private.
 */
package service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The service's preferences.
 */
public final class Storage {
    public final SharedPreferences preferences;

    Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Storage create(Context context) {
        return new Storage(context.getSharedPreferences("music_service", Context.MODE_PRIVATE));
    }
}
