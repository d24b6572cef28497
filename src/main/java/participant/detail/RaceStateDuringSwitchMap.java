package participant.detail;

import nu.veldezo.event_core.data.model.RaceState;

// Maps RaceState ordinals to the case labels used in switch statements.
public abstract class RaceStateDuringSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // Only DURING maps to 1; every other state stays 0, so the switch tells just "during"
        // apart from "not during".
        int[] mapping = new int[RaceState.values().length];
        try {
            mapping[RaceState.DURING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = mapping;
    }
}
