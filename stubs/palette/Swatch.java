// Stand-in for the palette library's swatch (Palette.Swatch): a colour, its pixel count and its HSL values.
package palette;

import graphics.HslConverter;

import android.graphics.Color;

public final class Swatch {
    public final int rgb;
    public final int population;
    private float[] hsl;

    public Swatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    public float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            HslConverter.rgbToHsl(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
        }
        return hsl;
    }
}
