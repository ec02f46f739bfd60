// Stand-in for the components library's thread factory settings (CustomThreadFactory): priority and policy.
package a5;

import android.os.StrictMode;

public final class CustomThreadFactory {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public CustomThreadFactory(int priority, StrictMode.ThreadPolicy policy) {
        c = priority;
        d = policy;
    }
}
