/*
 * Builds, at class load, a table indexed by DynamicOverlayType ordinal that gives TRACX case 1 and
 * JUICHMOMENT case 2, so a switch on the type can branch by number.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.DynamicOverlayType;

public abstract class OverlayEnumMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$DynamicOverlayType;

    static {
        int[] overlayTypeMap = new int[DynamicOverlayType.values().length];
        // Each try keeps a constant missing at runtime from stopping class initialization; that
        // constant's slot simply stays 0.
        try {
            overlayTypeMap[DynamicOverlayType.TRACX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            overlayTypeMap[DynamicOverlayType.JUICHMOMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$DynamicOverlayType = overlayTypeMap;
    }
}
