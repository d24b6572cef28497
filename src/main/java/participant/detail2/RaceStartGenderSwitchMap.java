/*
 * Builds switch lookup tables for two enums: GUNTIME maps to 1 and CHIPTIME to 2 for
 * RaceStartType, MALE to 1 and FEMALE to 2 for Gender, and any other constant to 0.
 */
package participant.detail2;

import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.shared.data.model.Gender;

public abstract class RaceStartGenderSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType;
    public static final int[] $SwitchMap$nu$veldezo$shared$data$model$Gender;

    static {
        // Each table is filled completely before it is published to its static field; a constant
        // missing at runtime leaves its slot 0.
        int[] startTypes = new int[RaceStartType.values().length];
        try {
            startTypes[RaceStartType.GUNTIME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            startTypes[RaceStartType.CHIPTIME.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType = startTypes;
        int[] genders = new int[Gender.values().length];
        try {
            genders[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            genders[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$nu$veldezo$shared$data$model$Gender = genders;
    }
}
