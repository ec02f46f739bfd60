/*
 * Tests colour quantisation and the palette built from its swatches. pixels expands colour/count
 * pairs into a pixel array, and counts turns the resulting swatches into an rgb-to-population map
 * that a test compares in one step. The expected colours show each channel kept to 5 bits and
 * scaled back by 8, so 255 becomes 248, while 8 and 240 stay exact.
 */
package palette;

import static org.junit.Assert.*;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {
    /**
     * Arguments are pairs of colour then count: pixels(RED, 3, BLUE, 1) gives three red pixels
     * then one blue. An odd number of arguments reads past the end.
     */
    private static int[] pixels(int... colorCounts) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < colorCounts.length; i += 2) {
            for (int n = 0; n < colorCounts[i + 1]; n++) {
                list.add(colorCounts[i]);
            }
        }
        return list.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * Two swatches with the same rgb would overwrite each other, keeping the last population.
     */
    private static Map<Integer, Integer> counts(ArrayList swatches) {
        Map<Integer, Integer> map = new HashMap<>();
        for (Object o : swatches) {
            map.put(((Swatch) o).rgb, ((Swatch) o).population);
        }
        return map;
    }

    @Test
    public void fewColoursStayExactAndThePalettePicksTheMostPopulous() {
        // With up to 16 colours allowed and only two present, each distinct colour keeps its own
        // swatch and count.
        var quantizer = new ColorCutQuantizer(pixels(Color.RED, 3, Color.BLUE, 1), 16, null);
        assertEquals(Map.of(Color.rgb(248, 0, 0), 3, Color.rgb(0, 0, 248), 1), counts(quantizer.swatches));
        // The red swatch wins as dominant with population 3 against 1.
        var palette = new Palette(quantizer.swatches, new ArrayList());
        assertEquals(Color.rgb(248, 0, 0), palette.dominantSwatch.rgb);
    }

    @Test
    public void moreColoursThanMaxAreCutAtTheMedianAndAveraged() {
        // Red levels 0, 1, 30 (three pixels) and 31: the median (3 of 6) falls on 30.
        int[] px = pixels(Color.rgb(0, 0, 0), 1, Color.rgb(8, 0, 0), 1, Color.rgb(240, 0, 0), 3, Color.rgb(248, 0, 0), 1);
        // Four distinct colours exceed the limit of 2, so one cut is made and 31 is left alone,
        // keeping population 1 and exact 248.
        var quantizer = new ColorCutQuantizer(px, 2, null);
        // (0 + 1 + 3 * 30) / 5 = 18.2 -> 18 -> 144
        assertEquals(Map.of(Color.rgb(144, 0, 0), 5, Color.rgb(248, 0, 0), 1), counts(quantizer.swatches));
    }

    @Test
    public void filtersDropTooLightTooDarkAndSkinToneColours() {
        // The default filter must drop white, black and rgb(200, 120, 60), so the single red pixel
        // survives although it is the rarest.
        int[] px = pixels(Color.WHITE, 5, Color.BLACK, 5, Color.rgb(200, 120, 60), 5, Color.RED, 1);
        var quantizer = new ColorCutQuantizer(px, 16, new ColorFilter[]{Palette.DEFAULT_FILTER});
        assertEquals(Map.of(Color.rgb(248, 0, 0), 1), counts(quantizer.swatches));
    }

    @Test
    public void targetPresets() {
        // Compared with zero tolerance, so the presets must equal these floats exactly.
        assertArrayEquals(new float[]{0.3f, 0.5f, 0.7f}, Target.VIBRANT.targets, 0f);
        assertArrayEquals(new float[]{0.55f, 0.74f, 1f}, Target.LIGHT_MUTED.targets, 0f);
        assertArrayEquals(new float[]{0.35f, 1f, 1f}, Target.VIBRANT.weights, 0f);
        assertArrayEquals(new float[]{0f, 0.3f, 0.4f}, Target.MUTED.weights, 0f);
    }
}
