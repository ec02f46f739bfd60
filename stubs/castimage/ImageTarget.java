// Stand-in for the cast library's image target that receives a loaded bitmap.
package castimage;

import android.graphics.Bitmap;
import castinternal.Logger;

public class ImageTarget {
    public static final Logger logger = new Logger("ImageTarget");
    public Bitmap bitmap;
    public int source;

    public void deliver(Bitmap bitmap, int source) {
        this.bitmap = bitmap;
        this.source = source;
    }
}
