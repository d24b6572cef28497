/*
 * Builds, at class load, two tables indexed by enum ordinal, one for RankingStatus and one for
 * TimingType. They hold the 1-based case numbers that a switch on those enums branches on.
 * Constants that are not listed keep slot 0.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

public abstract class RankingEnumMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RankingStatus;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$TimingType;

    static {
        int[] statusMap = new int[RankingStatus.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is ignored so
        // initialization still completes.
        try {
            statusMap[RankingStatus.OFFICIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RankingStatus.UNOFFICIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RankingStatus = statusMap;
        // The case numbers follow this listing order, not the ordinals: CHIPTIME is 1, RACETIME is
        // 2 and GUNTIME is 3.
        int[] timingTypeMap = new int[TimingType.values().length];
        try {
            timingTypeMap[TimingType.CHIPTIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timingTypeMap[TimingType.RACETIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timingTypeMap[TimingType.GUNTIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$TimingType = timingTypeMap;
    }
}
