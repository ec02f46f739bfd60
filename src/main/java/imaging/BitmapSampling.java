package imaging;

import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Picks the decoding sample size for an image stream.
 */
public final class BitmapSampling {
    private BitmapSampling() {
    }

    /**
     * Reads the image bounds from the stream and returns the largest power of two that keeps the
     * decoded image at least reqWidth x reqHeight (1 when the bounds cannot be read).
     */
    public static int calculateSampleSize(int reqWidth, int reqHeight, InputStream stream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= Math.max(reqWidth, 1)
                && options.outHeight / (sampleSize * 2) >= Math.max(reqHeight, 1)) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
