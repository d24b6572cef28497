/*
 * Builds two tables at class load, one for CustomDestinationResult ordinals and one for
 * FocusStateImpl ordinals, each mapping to case numbers 1 to 4, so switches over either enum can
 * branch on an int. The numbering here differs from the other mapping classes: None is 1, and for
 * focus states Active is 1 and Captured 2.
 */
package app.focus;

import androidx.compose.ui.focus.CustomDestinationResult;
import androidx.compose.ui.focus.FocusStateImpl;

public abstract class FocusStateDestinationMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$focus$CustomDestinationResult;
    public static final int[] $SwitchMap$androidx$compose$ui$focus$FocusStateImpl;

    static {
        // Sized by the enum's constant count, so every ordinal has a slot; slots left unset stay
        // 0.
        int[] is = new int[CustomDestinationResult.values().length];
        try {
            is[CustomDestinationResult.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CustomDestinationResult.Redirected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CustomDestinationResult.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CustomDestinationResult.RedirectCancelled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$focus$CustomDestinationResult = is;
        // A separate array is needed because the two enums have independent ordinals; sharing one
        // would let a focus-state entry overwrite a destination entry.
        int[] is1 = new int[FocusStateImpl.values().length];
        try {
            is1[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FocusStateImpl.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FocusStateImpl.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$focus$FocusStateImpl = is1;
    }
}
