// Stand-in for AndroidX core's ColorUtils (RGBToHSL).
package graphics;

/**
 * Writes hue in degrees, saturation and lightness; for example 255,0,0 gives 0, 1, 0.5.
 */
public final class HslConverter {
    public static void rgbToHsl(int r, int g, int b, float[] hsl) {
        float rf = r / 255f, gf = g / 255f, bf = b / 255f;
        float max = Math.max(rf, Math.max(gf, bf)), min = Math.min(rf, Math.min(gf, bf));
        float delta = max - min, l = (max + min) / 2f, h, s;
        if (max == min) {
            h = s = 0f;
        } else {
            if (max == rf) {
                h = ((gf - bf) / delta) % 6f;
            } else if (max == gf) {
                h = ((bf - rf) / delta) + 2f;
            } else {
                h = ((rf - gf) / delta) + 4f;
            }
            s = delta / (1f - Math.abs(2f * l - 1f));
        }
        h = (h * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }
        hsl[0] = Math.max(0f, Math.min(h, 360f));
        hsl[1] = Math.max(0f, Math.min(s, 1f));
        hsl[2] = Math.max(0f, Math.min(l, 1f));
    }
}
