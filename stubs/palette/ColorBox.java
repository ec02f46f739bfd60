// Stand-in for the palette library's colour box (ColorCutQuantizer.Vbox): a range of the quantizer's colours and its extents.
package palette;

/**
 * Unlike the library's box, this stub only measures its range and volume, and cannot split itself
 * or give an average colour.
 */
public final class ColorBox {
    public final ColorCutQuantizer quantizer;
    public int lowerIndex, upperIndex, population;
    public int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;

    public ColorBox(ColorCutQuantizer quantizer, int lowerIndex, int upperIndex) {
        this.quantizer = quantizer;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        fitBox();
    }

    public int getVolume() {
        return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
    }

    public void fitBox() {
        minRed = minGreen = minBlue = Integer.MAX_VALUE;
        maxRed = maxGreen = maxBlue = Integer.MIN_VALUE;
        population = 0;
        for (int i = lowerIndex; i <= upperIndex; i++) {
            int color = quantizer.colors[i];
            population += quantizer.histogram[color];
            int r = (color >> 10) & 0x1F, g = (color >> 5) & 0x1F, b = color & 0x1F;
            minRed = Math.min(minRed, r);
            maxRed = Math.max(maxRed, r);
            minGreen = Math.min(minGreen, g);
            maxGreen = Math.max(maxGreen, g);
            minBlue = Math.min(minBlue, b);
            maxBlue = Math.max(maxBlue, b);
        }
    }
}
