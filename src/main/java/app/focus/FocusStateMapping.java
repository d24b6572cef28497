/*
 * Maps each FocusStateImpl ordinal to a case number at class load: Captured 1, Active 2,
 * ActiveParent 3, Inactive 4. A switch looks up the state's ordinal here and branches on the int
 * it finds.
 */
package app.focus;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStateMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$focus$FocusStateImpl;

    static {
        int[] is = new int[FocusStateImpl.values().length];
        // A missing constant leaves its slot at 0 rather than making class loading fail.
        try {
            is[FocusStateImpl.Captured.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FocusStateImpl.Active.ordinal()] = 2;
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
