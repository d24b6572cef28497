/*
 * Groups four color settings held as long values: a background, a list of series colors, an accent
 * and a foreground. DARK and LIGHT share the same three series colors and differ in their
 * background, accent and foreground values.
 */
package chart.draw;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class ColorPalette {

    public static final ColorPalette DARK = new ColorPalette(4278190080L, ArraysKt.toList(new Long[]{4281501695L, 4278895237L, 4294945538L}), 4290559938L, 4278190080L);
    public static final ColorPalette LIGHT = new ColorPalette(4294967295L, ArraysKt.toList(new Long[]{4281501695L, 4278895237L, 4294945538L}), 4282993744L, 4294967295L);
    public final long background;
    public final List colors;
    public final long accent;
    public final long foreground;

    public ColorPalette(long background, List colors, long accent, long foreground) {
        this.background = background;
        this.colors = colors;
        this.accent = accent;
        this.foreground = foreground;
    }
}
