/*
 * Holds a table, built once when the class loads, from CustomDestinationResult ordinals to case
 * numbers 1 to 4, so a switch over that enum can branch on a plain int.
 */
package app.focus;

import androidx.compose.ui.focus.CustomDestinationResult;

public abstract class CustomDestinationResultMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$focus$CustomDestinationResult;

    static {
        int[] is = new int[CustomDestinationResult.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and is skipped. Its slot stays 0, which matches no case.
        try {
            is[CustomDestinationResult.Redirected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CustomDestinationResult.Cancelled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CustomDestinationResult.RedirectCancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CustomDestinationResult.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$focus$CustomDestinationResult = is;
    }
}
