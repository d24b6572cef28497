/*
 * Maps OnboardingPart ordinals to switch case numbers: First to 1, Second to 2, others to 0. A
 * constant missing at run time leaves its slot at 0.
 */
package app.main;

import nu.veldezo.event_core.data.model.OnboardingPart;

public abstract class OnboardingPartSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart;

    static {
        int[] map = new int[OnboardingPart.values().length];
        try {
            map[OnboardingPart.First.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[OnboardingPart.Second.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$nu$veldezo$event_core$data$model$OnboardingPart = map;
    }
}
