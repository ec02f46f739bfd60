// Stand-in for the core library's ContextCompat (drawable lookup).
package F;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
