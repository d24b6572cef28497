package app.timeline;

import kotlin.jvm.functions.Function0;

/**
 * The two click callbacks a timeline row offers: its primary action and its secondary one
 * (ClickAction variant 0 runs the primary, any other variant the secondary).
 */
public final class ActionCallbacks {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public ActionCallbacks(Function0 primaryAction, Function0 secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
