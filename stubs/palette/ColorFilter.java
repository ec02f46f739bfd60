// Stand-in for the palette library's default colour filter (Palette.Filter); the quantizer applies its rule itself.
package palette;

public final class ColorFilter {
}
