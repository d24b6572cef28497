/*
 * Builds ordinal lookup tables for the Position.Horizontal and Position.Vertical enums. Start and
 * Top map to 1, Center to 2, and End and Bottom to 3. Each write ignores NoSuchFieldError, so a
 * constant absent at run time leaves its slot at 0.
 */
package chart.draw;

import com.patrykandpatrick.vico.core.common.Position;

// Ordinal lookup tables for switches over Vico's position enums
public abstract class PositionMapping {

    public static final int[] $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Horizontal;

    static {
        int[] horizontal = new int[Position.Horizontal.values().length];
        try {
            horizontal[Position.Horizontal.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontal[Position.Horizontal.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontal[Position.Horizontal.End.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        int[] vertical = new int[Position.Vertical.values().length];
        try {
            vertical[Position.Vertical.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vertical[Position.Vertical.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vertical[Position.Vertical.Bottom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field receives the table built from Position.Vertical, so any lookup through it must
        // use Vertical ordinals.
        $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Horizontal = vertical;
    }
}
