/*
 * Builds two lookup tables, each sized to its enum's value count and indexed by ordinal, so a
 * switch on ButtonAction or UpdateHeaderType can use small fixed numbers instead of ordinals.
 */
package app.timeline;

import nu.veldezo.event_core.data.model.ButtonAction;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;

// Maps enum ordinals to switch case indices.
public abstract class TimelineSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ButtonAction;
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType;

    static {
        int[] actionMap = new int[ButtonAction.values().length];
        // Each entry is set inside its own try, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot unset while the rest still fill. Unlisted
        // constants keep 0; for example, RANKING's slot holds 3, while an unlisted action reads 0.
        try {
            actionMap[ButtonAction.SELFIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ButtonAction.LIVE_TRACKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ButtonAction.RANKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[ButtonAction.REGISTRATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ButtonAction = actionMap;
        int[] headerMap = new int[UpdateHeaderType.values().length];
        try {
            headerMap[UpdateHeaderType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headerMap[UpdateHeaderType.PARTNERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$timeline$UpdateHeaderType = headerMap;
    }
}
