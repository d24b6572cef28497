/*
 * Builds two tables at class load. One maps LayoutDirection ordinals to 1 for Ltr and 2 for Rtl.
 * The other maps FocusStateImpl ordinals to Active 1, ActiveParent 2, Captured 3 and Inactive 4.
 * Switches over these enums index the arrays instead of comparing constants.
 */
package app.focus;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class FocusStateLayoutMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;
    public static final int[] $SwitchMap$androidx$compose$ui$focus$FocusStateImpl;

    static {
        int[] is = new int[LayoutDirection.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and the slot
        // stays 0, which no case uses.
        try {
            is[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = is;
        int[] is1 = new int[FocusStateImpl.values().length];
        try {
            is1[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FocusStateImpl.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$focus$FocusStateImpl = is1;
    }
}
