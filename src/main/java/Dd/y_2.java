/*
 * Maps each SharingCommand ordinal to a switch case number from 1 to 3. Any constant missing at
 * runtime is skipped by catching NoSuchFieldError, which leaves its slot at 0.
 */
package Dd;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class y_2 {
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand;

    static {
        // The array is sized to the enum count, so every ordinal fits.
        int[] is = new int[SharingCommand.values().length];
        try {
            is[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand = is;
    }
}
