/*
 * Keeps the given swatches and picks the one with the highest population as dominantSwatch;
 * usedColors and generatedColors start empty.
 */
package palette;

import androidx.collection.SimpleArrayMap;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class Palette {
    public static final ColorFilter DEFAULT_FILTER = new ColorFilter();
    public final List swatchList;
    public final SparseBooleanArray usedColors;
    public final SimpleArrayMap generatedColors;
    public final Swatch dominantSwatch;

    public Palette(ArrayList swatches, ArrayList targets) {
        // The list is stored by reference, not copied, so later changes made by the caller show
        // through.
        swatchList = swatches;
        usedColors = new SparseBooleanArray();
        generatedColors = new SimpleArrayMap();

        // The dominant swatch is the one with the largest population
        int maxPop = Integer.MIN_VALUE;
        Swatch maxSwatch = null;
        // Strict > keeps the first swatch on ties, and an empty list leaves dominantSwatch null.
        for (int i = 0, count = swatches.size(); i < count; i++) {
            Swatch swatch = (Swatch) swatches.get(i);
            if (swatch.population > maxPop) {
                maxSwatch = swatch;
                maxPop = swatch.population;
            }
        }
        dominantSwatch = maxSwatch;
    }
}
