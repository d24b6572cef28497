/*
 * Builds two ordinal-indexed tables for MapType and MapViewMode so a switch can branch on small
 * ints. STANDARD, SATELLITE and HYBRID get 1, 2 and 3, and TOP_DOWN and CHASE get 1 and 2.
 * Constants that are not listed read 0.
 */
package app.ui.compose;

import nu.veldezo.event_core.feature.tracking.MapType;
import nu.veldezo.event_core.feature.tracking.MapViewMode;

public abstract class MapTypeSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapType;
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode;

    static {
        // Sized by values() so every ordinal of the enum is a valid index.
        int[] mapTypes = new int[MapType.values().length];
        // Each entry has its own catch, so a constant absent at runtime leaves only its slot at 0
        // rather than failing class initialization.
        try {
            mapTypes[MapType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapTypes[MapType.SATELLITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapTypes[MapType.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$tracking$MapType = mapTypes;
        int[] viewModes = new int[MapViewMode.values().length];
        try {
            viewModes[MapViewMode.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewModes[MapViewMode.CHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode = viewModes;
    }
}
