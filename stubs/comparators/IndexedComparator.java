// Stand-in for the palette library's box comparator (ColorCutQuantizer's volume comparator: larger boxes first).
package comparators;

import java.util.Comparator;

import palette.ColorBox;

public final class IndexedComparator implements Comparator<ColorBox> {
    public IndexedComparator(int which) {
    }

    @Override
    public int compare(ColorBox a, ColorBox b) {
        return b.getVolume() - a.getVolume();
    }
}
