package app.actions;

import runtime.ComposeUtils;
import runtime.MutableState;

/**
 * Current and target start at the same value. isLocked starts false.
 */
public final class AnimatableState {
    public final MutableState currentValue;
    public final MutableState isLocked;
    public final MutableState targetValue;

    public AnimatableState(Object value) {
        this.isLocked = ComposeUtils.createState(Boolean.FALSE);
        this.currentValue = ComposeUtils.createState(value);
        this.targetValue = ComposeUtils.createState(value);
    }
}
