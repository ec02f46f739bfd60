// Stand-in for the cast framework's shared context (CastContext): reads the options provider named in the manifest.
package B3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class b_2 {
    public static final String OPTIONS_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    static b_2 shared;
    final Context context;
    public final c_2 options;
    final h_2 manager;

    b_2(Context context) {
        this.context = context;
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_KEY);
            if (name == null) {
                throw new IllegalStateException("The options provider must be named in the manifest under " + OPTIONS_KEY);
            }
            Object provider = Class.forName(name).getDeclaredConstructor().newInstance();
            options = (c_2) provider.getClass().getMethod("getCastOptions", Context.class).invoke(provider, context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
        manager = new h_2(options);
    }

    public static synchronized b_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.context != app) {
            shared = new b_2(app);
        }
        return shared;
    }

    public h_2 a() {
        return manager;
    }
}
