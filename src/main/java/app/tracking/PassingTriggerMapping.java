/*
 * Maps each PassingTriggerType ordinal to a case number from 1 to 3 for switch statements;
 * ordinals not listed stay 0.
 */
package app.tracking;

import nu.veldezo.event_core.data.model.PassingTriggerType;

public abstract class PassingTriggerMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType;

    static {
        int[] values = new int[PassingTriggerType.values().length];
        // NoSuchFieldError is caught so the table still loads if a constant is absent at run time.
        try {
            values[PassingTriggerType.TIMELINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[PassingTriggerType.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[PassingTriggerType.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType = values;
    }
}
