// Stand-in for the fonts library's font request callback (FontRequestCallback): receives the typeface.
package H;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    public abstract void i(Typeface typeface);
}
