// Stand-in for the cast framework's shared context (CastContext): reads the options provider named in the manifest.
package B3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CastContext {
    public static final String OPTIONS_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    static CastContext shared;
    final Context context;
    public final CastOptions options;
    final SessionManager manager;

    CastContext(Context context) {
        this.context = context;
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_KEY);
            if (name == null) {
                throw new IllegalStateException("The options provider must be named in the manifest under " + OPTIONS_KEY);
            }
            Object provider = Class.forName(name).getDeclaredConstructor().newInstance();
            options = (CastOptions) provider.getClass().getMethod("getCastOptions", Context.class).invoke(provider, context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
        manager = new SessionManager(options);
    }

    public static synchronized CastContext b(Context context) {
        Context app = context.getApplicationContext();
        // The cast framework keeps one shared instance for the process, whereas this stub builds a
        // new one whenever a different application context is passed.
        if (shared == null || shared.context != app) {
            shared = new CastContext(app);
        }
        return shared;
    }

    public SessionManager a() {
        return manager;
    }
}
