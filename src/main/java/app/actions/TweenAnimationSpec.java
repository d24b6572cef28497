/*
 * Interpolates between two floats over a fixed duration after a delay, shaping progress with an
 * Easing curve. Velocity is a one-millisecond finite difference of getValueAtTime, and the total
 * duration is the delay plus the tween time.
 */
package app.actions;

import androidx.compose.animation.core.Easing;

public final class TweenAnimationSpec implements FloatAnimationSpec {
    public final int durationMillis;
    public final long durationNanos;
    public final Easing easing;
    public final long delayNanos;

    public TweenAnimationSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        // Uses long multiplication, so large millisecond values do not overflow int.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final float getValueAtTime(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTime = playTimeNanos - this.delayNanos;
        if (playTime < 0L) {
            playTime = 0L;
        }
        long duration = this.durationNanos;
        long clampedPlayTime = playTime > duration ? duration : playTime;
        // A zero duration jumps straight to the end instead of dividing by zero; with a 300 ms
        // duration, a 100 ms delay and a play time of 250 ms the fraction is 0.5.
        float fraction = this.durationMillis == 0 ? 1.0F : (float) clampedPlayTime / duration;
        float transform = this.easing.transform(fraction);
        return (targetValue * transform) + ((1 - transform) * initialValue);
    }

    @Override
    public final float getVelocityAtTime(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTime = playTimeNanos - this.delayNanos;
        if (playTime < 0L) {
            playTime = 0L;
        }
        long clampedPlayTime = this.durationNanos;
        if (playTime <= clampedPlayTime) {
            clampedPlayTime = playTime;
        }
        // At the very start there is no earlier sample to difference against, so the initial
        // velocity is returned.
        if (clampedPlayTime == 0L) {
            return initialVelocity;
        }
        // getValueAtTime subtracts the delay itself, so it is added back before sampling.
        clampedPlayTime += this.delayNanos;
        // The difference over 1 ms times 1000 gives units per second; a linear tween from 0 to 100
        // over 1 s gives 0.1 × 1000 = 100.
        return (getValueAtTime(clampedPlayTime, initialValue, targetValue, initialVelocity) - getValueAtTime(clampedPlayTime - 1000000L, initialValue, targetValue, initialVelocity)) * 1000.0F;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return this.delayNanos + this.durationNanos;
    }
}
