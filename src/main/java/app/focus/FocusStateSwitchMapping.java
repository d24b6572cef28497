/*
 * Fills a table at class load from FocusStateImpl ordinals to case numbers: Active 1, Captured 2,
 * ActiveParent 3, Inactive 4. Switches over a focus state read this table.
 */
package app.focus;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStateSwitchMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$focus$FocusStateImpl;

    static {
        int[] is = new int[FocusStateImpl.values().length];
        // A NoSuchFieldError for a missing constant is ignored, so its slot keeps the default 0.
        try {
            is[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$focus$FocusStateImpl = is;
    }
}
