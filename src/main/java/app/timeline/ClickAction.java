/*
 * Wraps one of two zero-argument actions of an ActionCallbacks owner as a Function0, so a single
 * class can serve as either click handler; the variant given at construction fixes which one.
 */
package app.timeline;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClickAction implements Function0 {
    public final int variant;
    public final ActionCallbacks owner;

    public ClickAction(ActionCallbacks owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    // Variant 0 runs the owner's primary action, any other variant its secondary one.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    owner.primaryAction.invoke();
                    // Always answers Unit, whatever the invoked action itself returns.
                    return Unit.INSTANCE;
                }
            default:
                {
                    owner.secondaryAction.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
