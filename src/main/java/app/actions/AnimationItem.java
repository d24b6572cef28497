/*
 * Tracks one animated number inside an AnimationState. It keeps the start and target values, a
 * type converter, an ErrorHandler built from the spec and both values, and a snapshot state that
 * getValue reads, so readers in composition see writes to that state.
 */
package app.actions;

import androidx.compose.animation.core.TwoWayConverter;
import runtime.ComposeUtils;
import runtime.MutableState;
import runtime.TimeStateValue;

public final class AnimationItem implements TimeStateValue {
    public boolean isFinished;
    public boolean isRunning;
    public ErrorHandler animation;
    public final AnimationState parent;
    public long lastFrameTime;
    public Number startValue;
    public final MutableState valueState;
    public Number targetValue;
    public final TwoWayConverter typeConverter;

    public AnimationItem(AnimationState animationState, Number startValue, Number targetValue, TwoWayConverter typeConverter, AnimationSpec animationSpec) {
        this.parent = animationState;
        this.startValue = startValue;
        this.targetValue = targetValue;
        this.typeConverter = typeConverter;
        // Starts at startValue, so reads before any frame is applied return the start.
        this.valueState = ComposeUtils.createState(startValue);
        this.animation = new ErrorHandler(animationSpec, typeConverter, this.startValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
