/*
 * Builds, once at class load, two arrays that turn RaceState and ProfileRole ordinals into small
 * case numbers for switch statements. Each array is sized to its enum's values at run time,
 * entries for constants not listed stay 0, and a listed constant missing at run time is skipped by
 * its NoSuchFieldError handler.
 */
package app.profile;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.data.model.RaceState;

// Ordinal lookup tables for switches over RaceState and ProfileRole.
public abstract class RaceStateRoleSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole;

    static {
        // Example: if BEFORE has ordinal 0, mapping[0] becomes 1, so a switch reads case 1 for
        // BEFORE, while an unlisted constant reads 0 and goes to default.
        int[] mapping = new int[RaceState.values().length];
        try {
            mapping[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = mapping;
        int[] roleMapping = new int[ProfileRole.values().length];
        try {
            roleMapping[ProfileRole.PARTICIPANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roleMapping[ProfileRole.SUPPORTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roleMapping[ProfileRole.VOLUNTEER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole = roleMapping;
    }
}
