/*
 * Fills a table at class load from FocusStateImpl ordinals to ActiveParent 1, Active 2, Captured 3
 * and Inactive 4, so a switch on a focus state can use the stored int.
 */
package app.focus;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStateOrdinalMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$focus$FocusStateImpl;

    static {
        int[] is = new int[FocusStateImpl.values().length];
        // Every entry is guarded separately, so a constant absent at run time leaves a 0 slot and
        // the other entries are still filled.
        try {
            is[FocusStateImpl.ActiveParent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$focus$FocusStateImpl = is;
    }
}
