/*
 * Builds one table sized to UpdateHeaderType's value count, in which only the UPDATES ordinal maps
 * to 1 and every other slot stays 0. If UPDATES is missing at run time, the table is left all
 * zeros.
 */
package app.timeline;

import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;

// Maps enum ordinals to switch case indices.
public abstract class UpdateHeaderSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType;

    static {
        int[] map = new int[UpdateHeaderType.values().length];
        try {
            map[UpdateHeaderType.UPDATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType = map;
    }
}
