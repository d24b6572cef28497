/*
 * Holds three lookup tables, built once when the class loads, that translate Sport, RaceStartType
 * and PassingTriggerType ordinals into the small case numbers used when switching over those
 * enums. Each table is sized to the enum's current constant count and filled one constant at a
 * time. Slots for constants that are not listed stay 0, which no case matches.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.Sport;

public abstract class ShowService {
    /**
     * Indexed by Sport.ordinal(). The value is a case number from 1 to 22, or 0 for a constant
     * that is not listed.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$Sport;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType;

    static {
        // Sizing from values() keeps every ordinal in range, so a lookup does not overflow even if
        // Sport gains constants.
        int[] sportMap = new int[Sport.values().length];
        // Each assignment has its own try. If a constant no longer exists at runtime,
        // NoSuchFieldError is swallowed and only that slot is left at 0, instead of the whole
        // class failing to load.
        try {
            // Numbers follow this listing order, not Sport's declaration order; for example,
            // SWIMMING gets 3 whatever its ordinal is.
            sportMap[Sport.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.CYCLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.SWIMMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.WALKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.TRIATHLON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.INLINE_SKATING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.ICE_SKATING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.OBSTACLE_RUN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.DUATHLON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.HANDCYCLE_RACE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.WHEELCHAIR_RACE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.MOTOR_SPORTS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.MOUNTAIN_BIKE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.CROSS_COUNTRY_SKIING_BIATHLON.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.HORSE_RACING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.ALPINE_SKIING_SNOWBOARD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.CANOE_KAYAK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.ROWING.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.SNOWBOARDING.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.OTHER_SPORTS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.MULTISPORT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN is numbered like the others, as 22, so it has its own case rather than
            // sharing the 0 slot.
            sportMap[Sport.UNKNOWN.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$Sport = sportMap;
        // Two start types: GUNTIME is 1 and CHIPTIME is 2.
        int[] startTypeMap = new int[RaceStartType.values().length];
        try {
            startTypeMap[RaceStartType.GUNTIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            startTypeMap[RaceStartType.CHIPTIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType = startTypeMap;
        // Three trigger types, numbered 1 to 3 in the order TIMELINE, DISTANCE, MIXED.
        int[] triggerTypeMap = new int[PassingTriggerType.values().length];
        try {
            triggerTypeMap[PassingTriggerType.TIMELINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypeMap[PassingTriggerType.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypeMap[PassingTriggerType.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType = triggerTypeMap;
    }
}
