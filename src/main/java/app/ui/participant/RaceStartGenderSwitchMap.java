/*
 * Holds two lookup tables from enum ordinals to case numbers, filled once in the static
 * initializer. GUNTIME and CHIPTIME map to 1 and 2, MALE and FEMALE map to 1 and 2, and every
 * other constant maps to 0.
 */
package app.ui.participant;

import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.shared.data.model.Gender;

public abstract class RaceStartGenderSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType;
    public static final int[] $SwitchMap$nu$veldezo$shared$data$model$Gender;

    static {
        // Each table is sized from values().length, so every ordinal is a valid index. Each
        // NoSuchFieldError is swallowed, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        int[] raceStartTypes = new int[RaceStartType.values().length];
        try {
            raceStartTypes[RaceStartType.GUNTIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            raceStartTypes[RaceStartType.CHIPTIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType = raceStartTypes;
        int[] genders = new int[Gender.values().length];
        try {
            genders[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            genders[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$shared$data$model$Gender = genders;
    }
}
