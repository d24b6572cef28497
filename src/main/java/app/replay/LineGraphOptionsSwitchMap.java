/*
 * Maps RaceReplayLineGraphOptions ordinals to case numbers, Speed to 1 and Pace to 2, with any
 * other option left at 0.
 */
package app.replay;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions;

public abstract class LineGraphOptionsSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$plus$compare$replay$RaceReplayLineGraphOptions;

    static {
        int[] ordinals = new int[RaceReplayLineGraphOptions.values().length];
        // A missing constant throws NoSuchFieldError, which is swallowed so that option simply
        // keeps case 0.
        try {
            ordinals[RaceReplayLineGraphOptions.Speed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RaceReplayLineGraphOptions.Pace.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$plus$compare$replay$RaceReplayLineGraphOptions = ordinals;
    }
}
