/*
 * Dispatches animator frames according to a type code. Type 0 drives a ConfettiEmitter: it emits
 * particles by spawn rate until endTime, advances each particle, recycles finished ones into the
 * pool, and when nothing is left it cancels the animator and flags the view for removal. Type 12
 * scales a TextView to the animated float. Any other type does nothing.
 */
package app.attach;


import android.animation.ValueAnimator;
import android.view.ViewParent;
import android.widget.TextView;


import confetti.ConfettiParticle;


import java.util.ArrayList;
import java.util.Iterator;


public final class ConfettiUpdateListener
    implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * Type id indicating what this instance adapts to
     */
    public final int type;

    /**
     * Cast according to type: a ConfettiEmitter for 0, a TextView for 12.
     */
    public final Object target;

    public ConfettiUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
        case 0: {
            // Compute the current time from the animator
            long currentTime = valueAnimator.getCurrentPlayTime();
            ConfettiEmitter emitter = (ConfettiEmitter) target;
            if (currentTime < emitter.endTime) {
                long lastUpdate = emitter.lastUpdate;
                // A frame at play time 0 leaves lastUpdate at 0, so the next frame records the
                // start again.
                if (lastUpdate == 0L) {
                    // First pass only records the start of the emission
                    emitter.lastUpdate = currentTime;
                } else {
                    // Emit particles based on the spawn rate
                    int particlesToEmit = (int) (emitter.random.nextFloat() * emitter.spawnRate * (currentTime - lastUpdate));
                    if (particlesToEmit > 0) {
                        float previousUpdate = emitter.lastUpdate;
                        // lastUpdate moves forward by spawnFactor per particle rather than jumping
                        // to now; with spawnFactor 20 and 5 particles it moves 100 ms.
                        emitter.lastUpdate = (long) (emitter.spawnFactor * particlesToEmit + previousUpdate);
                        emitter.emitParticles(particlesToEmit, currentTime);
                    }
                }
            }

            ArrayList particles = emitter.particles;
            Iterator<ConfettiParticle> it = particles.iterator();
            while (it.hasNext()) {
                ConfettiParticle p = it.next();
                // ConfettiView sets -1 when a dragged particle is released, so its motion restarts
                // from this frame.
                if (p.startTime == -1L) {
                    p.startTime = currentTime;
                }

                long elapsed = currentTime - p.startTime;
                // A start time later than the current frame gives a negative elapsed time and
                // keeps the particle hidden.
                p.visible = elapsed >= 0;

                if (p.visible && !p.finished) {
                    float[] coordsOut = p.coords;
                    // computeAxis writes its result into coords[0], and that one buffer is reused
                    // for every axis, so each value is read back before the next call.
                    ConfettiParticle.computeAxis(coordsOut, elapsed, p.xStart, p.xSpeed, p.xAccel, p.xLimit, null);
                    p.positionX = coordsOut[0];
                    ConfettiParticle.computeAxis(coordsOut, elapsed, p.yStart, p.ySpeed, p.yAccel, p.yLimit, null);
                    p.positionY = coordsOut[0];
                    ConfettiParticle.computeAxis(coordsOut, elapsed, p.spin, p.spinSpeed, p.scale, p.wobbleLimit, p.wobble);
                    p.rotation = coordsOut[0];

                    RandomSource particleInterpolator = p.interpolator;
                    if (particleInterpolator != null) {
                        // Alpha follows the interpolator over elapsed/lifeSpan; with type 0 at
                        // 0.95 that is 0.5, giving alpha 127.
                        p.alpha = (int) (particleInterpolator.getInterpolation(elapsed / p.lifeSpan) * 255.0f);
                    } else {
                        p.alpha = 255;
                    }

                    // A particle being dragged never finishes, whatever its age.
                    boolean shouldFinish = !p.dragging && elapsed >= p.lifeSpan;
                    p.finished = shouldFinish;

                    Math.min(1.0f, ((float) elapsed) / p.lifeSpan);
                }

                // Move finished particles back to the pool
                if (p.finished) {
                    // Removing through the iterator avoids ConcurrentModificationException during
                    // the loop.
                    it.remove();
                    emitter.pool.add(p);
                }
            }

            ConfettiView v = emitter.view;
            // Redraws continue while particles remain or emission is still open.
            if (particles.size() != 0 || currentTime < emitter.endTime) {
                v.invalidate();
            } else {
                ValueAnimator animator = emitter.animator;
                if (animator != null) {
                    animator.cancel();
                }

                // The removed flag makes the parent layout request happen once; ConfettiView then
                // detaches itself during that layout pass.
                if (!v.removed) {
                    v.removed = true;
                    ViewParent parent = v.getParent();
                    parent.requestLayout();
                }
            }
        }
        break;
        case 12:
            // For type 12 the animator must produce Float values.
            float textScale = (Float) valueAnimator.getAnimatedValue();
            TextView textView = (TextView) target;
            textView.setScaleX(textScale);
            textView.setScaleY(textScale);
            break;
        }
    }
}
