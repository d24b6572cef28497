/*
 * Describes a float animation over time: its duration, and its value and velocity at a given play
 * time, all from the same initial value, target and initial velocity. It also adapts itself
 * through a MarkerStore wrapper.
 */
package app.actions;

import androidx.compose.animation.core.TwoWayConverter;
import store.MarkerStore;

public interface FloatAnimationSpec extends EventDao {
    /**
     * Samples the velocity at the end of the computed duration.
     */
    default float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return getVelocityAtTime(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueAtTime(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityAtTime(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    @Override
    default TrackingDateAction toSpec(final TwoWayConverter converter) {
        return new MarkerStore(this);
    }
}
