// Stand-in for the cast library's bitmap-loaded callback.
package castimage;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
