/*
 * Builds two ordinal-indexed int tables that give GpsTrackingService.Type and GpsSessionState
 * constants case numbers. Each table is sized to its enum's constant count. DISTANCE and Started
 * map to 1, TIMELINE and Paused map to 2, and any other constant keeps 0.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

// Ordinal lookup tables for switches over the GPS tracking enums
public abstract class GpsEnumMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$gps_tracking$GpsTrackingService$Type;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$GpsSessionState;

    static {
        int[] types = new int[GpsTrackingService.Type.values().length];
        // Catching NoSuchFieldError lets the class still initialise if a constant is missing from
        // the enum at run time; that slot then stays 0.
        try {
            types[GpsTrackingService.Type.DISTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[GpsTrackingService.Type.TIMELINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$gps_tracking$GpsTrackingService$Type = types;
        int[] states = new int[GpsSessionState.values().length];
        try {
            states[GpsSessionState.Started.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[GpsSessionState.Paused.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$GpsSessionState = states;
    }
}
