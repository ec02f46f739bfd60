/*
 * Reduces an image's pixels to a list of Swatch colors by median cut, with all work done in the
 * constructor. Each pixel is cut to 5 bits per channel and counted in a 32768-entry histogram,
 * colors rejected by isIgnoredColor are zeroed, and the rest fill colors in ascending packed
 * order. If they fit within maxColors, each becomes a swatch directly; otherwise ColorBox ranges
 * over colors are split in a priority queue ordered by VOLUME_COMPARATOR, and each final box is
 * averaged into one swatch.
 */
package palette;

import comparators.IndexedComparator;
import graphics.HslConverter;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.PriorityQueue;

public final class ColorCutQuantizer {
    public static final IndexedComparator VOLUME_COMPARATOR = new IndexedComparator(1);
    public final ColorFilter[] filters;
    public final int[] histogram;
    public final int[] colors;
    public final ArrayList swatches;

    public final float[] hsl = new float[3];

    public ColorCutQuantizer(int[] pixels, int maxColors, ColorFilter[] filters) {
        this.filters = filters;
        histogram = new int[32768];
        // The caller's pixels array is overwritten in place with the packed 5-bit values.
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i];
            // Reduce each channel to 5 bits and pack the result as RGB555
            int r = modifyWordWidth(Color.red(rgb), 8, 5);
            int g = modifyWordWidth(Color.green(rgb), 8, 5);
            int b = modifyWordWidth(Color.blue(rgb), 8, 5);
            // Example: r=31, g=0, b=1 packs to (31 << 10) | 1 = 31745; 15 bits give at most 32767,
            // which fits the histogram.
            int quantizedColor = r << (2 * 5) | g << 5 | b;
            pixels[i] = quantizedColor;
            histogram[quantizedColor] = histogram[quantizedColor] + 1;
        }

        int distinctColorCount = 0;
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0) {
                // Each used entry is widened back to 8 bits per channel and converted to HSL so
                // the same test as the final swatches can reject it; a rejected color's count
                // becomes zero, so it is not counted below.
                int filteredRgb = Color.rgb(modifyWordWidth((color >> 10) & 0x1F, 5, 8),
                        modifyWordWidth((color >> 5) & 0x1F, 5, 8),
                        modifyWordWidth(color & 0x1F, 5, 8));
                final float[] hsl = this.hsl;
                HslConverter.rgbToHsl(Color.red(filteredRgb), Color.green(filteredRgb), Color.blue(filteredRgb), hsl);
                if (isIgnoredColor(hsl)) {
                    histogram[color] = 0;
                }
            }
            if (histogram[color] > 0) {
                distinctColorCount++;
            }
        }

        colors = new int[distinctColorCount];
        int distinctColorIndex = 0;
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0) {
                colors[distinctColorIndex++] = color;
            }
        }

        // With few enough colors, each keeps its exact count as its population and needs no
        // further filtering, because ignored colors were already zeroed.
        if (distinctColorCount <= maxColors) {
            swatches = new ArrayList<>();
            for (int color : colors) {
                swatches.add(new Swatch(Color.rgb(modifyWordWidth((color >> 10) & 0x1F, 5, 8),
                        modifyWordWidth((color >> 5) & 0x1F, 5, 8),
                        modifyWordWidth(color & 0x1F, 5, 8)), histogram[color]));
            }
        } else {
            // A maxColors below 1 makes this constructor throw IllegalArgumentException, since
            // PriorityQueue needs an initial capacity of at least 1.
            PriorityQueue<ColorBox> priorityQueue = new PriorityQueue<>(maxColors, VOLUME_COMPARATOR);

            priorityQueue.offer(new ColorBox(this, 0, colors.length - 1));

            // Split the largest boxes until there are enough of them or none can be split
            while (priorityQueue.size() < maxColors) {
                final ColorBox colorBox = priorityQueue.poll();
                if (colorBox == null) {
                    break;
                }
                int upper = colorBox.upperIndex;
                int lower = colorBox.lowerIndex;
                if (upper + 1 - lower <= 1) {
                    break;
                }
                if (upper + 1 - lower <= 1) {
                    throw new IllegalStateException("Can not split a box with only 1 color");
                }

                // Ties favour red, then green; the codes -3, -2 and -1 select red, green and blue
                // for rotateChannels.
                int redLength = colorBox.maxRed - colorBox.minRed;
                int greenLength = colorBox.maxGreen - colorBox.minGreen;
                int blueLength = colorBox.maxBlue - colorBox.minBlue;
                int longestDimension;
                if (redLength >= greenLength && redLength >= blueLength) {
                    longestDimension = -3;
                } else if (greenLength >= redLength && greenLength >= blueLength) {
                    longestDimension = -2;
                } else {
                    longestDimension = -1;
                }

                ColorCutQuantizer quantizer = colorBox.quantizer;
                int[] boxColors = quantizer.colors;
                // Rotating, sorting and rotating back orders the box by its longest channel first;
                // each rotation is its own inverse, so the colors end in their original channel
                // layout.
                rotateChannels(longestDimension, lower, upper, boxColors);
                Arrays.sort(boxColors, lower, colorBox.upperIndex + 1);
                rotateChannels(longestDimension, lower, colorBox.upperIndex, boxColors);

                // Sums histogram counts over the sorted colors until half the population is
                // reached. For example, population 10 with counts 2, 4, 4 gives midPoint 5, which
                // is reached at the second color, so splitPoint is lower + 1. The clamp to
                // upperIndex - 1 keeps at least one color for the new box.
                int midPoint = colorBox.population / 2;
                int splitPoint = lower;
                int count = 0;
                for (int i = lower; i <= colorBox.upperIndex; i++) {
                    count += quantizer.histogram[boxColors[i]];
                    if (count >= midPoint) {
                        splitPoint = Math.min(colorBox.upperIndex - 1, i);
                        break;
                    }
                }

                // The upper part becomes a new box and the polled box shrinks to the lower part;
                // both are offered again so the queue orders them by their state after the split.
                ColorBox newBox = new ColorBox(quantizer, splitPoint + 1, colorBox.upperIndex);
                colorBox.upperIndex = splitPoint;
                colorBox.fitBox();
                priorityQueue.offer(newBox);
                priorityQueue.offer(colorBox);
            }

            final ArrayList averageColors = new ArrayList<>(priorityQueue.size());
            for (final ColorBox colorBox : priorityQueue) {
                ColorCutQuantizer quantizer = colorBox.quantizer;
                int[] boxColors = quantizer.colors;
                int redSum = 0;
                int population = 0;
                int greenSum = 0;
                int blueSum = 0;
                // Population-weighted mean of each 5-bit channel; for example, red 10 with count 3
                // and red 20 with count 1 give 50 / 4 = 12.5, which rounds to 13 and widens to
                // 104.
                for (int i = colorBox.lowerIndex; i <= colorBox.upperIndex; i++) {
                    int color = boxColors[i];
                    int colorPopulation = quantizer.histogram[color];
                    population += colorPopulation;
                    redSum = ((color >> 10) & 0x1F) * colorPopulation + redSum;
                    greenSum = ((color >> 5) & 0x1F) * colorPopulation + greenSum;
                    blueSum += colorPopulation * (color & 0x1F);
                }
                float total = population;
                int redMean = Math.round(redSum / total);
                int greenMean = Math.round(greenSum / total);
                int blueMean = Math.round(blueSum / total);
                Swatch swatch = new Swatch(Color.rgb(modifyWordWidth(redMean, 5, 8),
                        modifyWordWidth(greenMean, 5, 8),
                        modifyWordWidth(blueMean, 5, 8)), population);
                // An averaged color can fall in an ignored range even when its members did not, so
                // such boxes are dropped and the result can hold fewer swatches than boxes.
                if (!isIgnoredColor(swatch.getHsl())) {
                    averageColors.add(swatch);
                }
            }
            swatches = averageColors;
        }
    }

    /**
     * Rejects colors that are too light, too dark, or have a hue between 10 and 37
     * with a saturation of at most 0.82.
     */
    public final boolean isIgnoredColor(final float[] hslColor) {
        // Only runs when filters is non-empty; the entries themselves are not read, so one filter
        // or several give the same answer. Indexes are hue, saturation, lightness: {20, 0.5, 0.5}
        // is rejected and {20, 0.9, 0.5} is kept.
        if (filters != null && filters.length > 0) {
            for (int i = 0, count = filters.length; i < count; i++) {
                float lightness = hslColor[2];
                if (lightness >= 0.95F || lightness <= 0.05F) {
                    return true;
                }
                float hue = hslColor[0];
                if (hue >= 10.0F && hue <= 37.0F && hslColor[1] <= 0.82F) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shifts left to widen or right to narrow, then masks to targetWidth bits; 255 from 8 to 5
     * bits gives 31, and 31 back to 8 bits gives 248, so the low bits are lost.
     */
    public static int modifyWordWidth(int value, int currentWidth, int targetWidth) {
        int newValue;
        if (targetWidth > currentWidth) {
            newValue = value << (targetWidth - currentWidth);
        } else {
            newValue = value >> (currentWidth - targetWidth);
        }
        return newValue & ((1 << targetWidth) - 1);
    }

    /**
     * Swaps the 5-bit channels so that the given dimension becomes the most significant one;
     * -3 (red) leaves the colors unchanged.
     */
    public static void rotateChannels(int rgbChannel, int start, int end, int[] colors) {
        // -2 swaps red and green and -1 swaps red and blue, over the inclusive range start..end;
        // for example, with -2, r=1, g=5, b=2 becomes r=5, g=1, b=2.
        switch (rgbChannel) {
            case -2: {
                for (int i = start; i <= end; i++) {
                    final int color = colors[i];
                    colors[i] = (((color >> 5) & 0x1F) << 10)
                            | (((color >> 10) & 0x1F) << 5)
                            | (((color) & 0x1F));
                }
                break;
            }
            case -1: {
                for (int i = start; i <= end; i++) {
                    final int color = colors[i];
                    colors[i] = (((color) & 0x1F) << 10)
                            | (((color >> 5) & 0x1F) << 5)
                            | (((color >> 10) & 0x1F));
                }
                break;
            }
        }
    }
}
