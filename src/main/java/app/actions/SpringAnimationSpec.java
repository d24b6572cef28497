/*
 * Spring-based float animation. Value and velocity come from the critically damped closed form in
 * SpringSolver. getDurationNanos estimates settling time by solving the spring motion for when the
 * mass-scaled displacement stays within a threshold of 1.0. Each value or velocity query writes
 * the target into the shared solver's anchor, evaluates the spring and unpacks one half of the
 * returned long. End velocity is fixed at zero.
 */
package app.actions;

public final class SpringAnimationSpec implements FloatAnimationSpec {
    public final float mass;
    public final SpringSolver state;

    public SpringAnimationSpec(float stiffness, float mass) {
        this.mass = mass;
        SpringSolver springSolver = new SpringSolver();
        // Every query overwrites this anchor with the target before solving.
        springSolver.anchor = 1.0F;
        double frequency = Math.sqrt(50.0);
        springSolver.angularFrequency = frequency;
        if ((float) (frequency * frequency) <= 0.0F) {
            PreconditionsKt.requireArgument("Spring stiffness constant must be positive.");
        }
        // The frequency is the square root of the stiffness, so stiffness 400 gives 20 rad/s;
        // getDurationNanos squares it back.
        springSolver.angularFrequency = Math.sqrt(stiffness);
        this.state = springSolver;
    }

    @Override
    public final float getValueAtTime(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Truncates to whole milliseconds, so 16,666,666 ns becomes 16 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSolver springSolver = this.state;
        springSolver.anchor = targetValue;
        // Shifts the position half down and reads its bits as a float.
        return Float.intBitsToFloat((int) (springSolver.computeState(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    /**
     * Reports zero end velocity instead of sampling the velocity at the computed duration.
     */
    @Override
    public final float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0.0F;
    }

    @Override
    public final float getVelocityAtTime(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSolver springSolver = this.state;
        springSolver.anchor = targetValue;
        // Masks off the position half, leaving the velocity bits.
        return Float.intBitsToFloat((int) (springSolver.computeState(initialValue, initialVelocity, playTimeMillis) & 0xffffffffL));
    }

    // Estimates how long the spring takes to settle within the threshold, per damping case.
    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double frequency = this.state.angularFrequency;
        float mass = this.mass;
        // Squared back from the stored frequency and rounded through float.
        double stiffness = (float) (frequency * frequency);
        // Used as the damping ratio and as the settle threshold, whose sign may flip below.
        double delta = 1.0F;
        double velocity = initialVelocity / mass;
        // Both values are divided by mass, so the threshold applies to scaled values; mass 2,
        // initial 10 and target 0 give a displacement of 5.
        double displacement = (initialValue - targetValue) / mass;
        // Damping is 2·sqrt(k)·ratio, so a ratio of 1 leaves the discriminant at or near zero and
        // both roots near −sqrt(k).
        double damping = Math.sqrt(stiffness) * (delta * 2.0);
        double discriminant = damping * damping - stiffness * 4.0;
        double realPart;
        if (discriminant < 0.0) {
            // The roots are real only when the discriminant is not negative; otherwise its square
            // root goes to the imaginary part.
            realPart = 0.0;
        } else {
            realPart = Math.sqrt(discriminant);
        }
        double imaginaryPart = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
        double negatedDamping = -damping;
        double firstRoot = (negatedDamping + realPart) * 0.5;
        double imaginaryRoot = imaginaryPart * 0.5;
        double secondRoot = (negatedDamping - realPart) * 0.5;
        long durationMillis;
        if (displacement == 0.0 && velocity == 0.0) {
            // Already at rest on the target, so no time is needed.
            durationMillis = 0L;
        } else {
            if (displacement < 0.0) {
                // Mirrors the motion so it starts on the positive side, and flips the velocity
                // with it.
                velocity = -velocity;
            }
            double position = Math.abs(displacement);
            // Starts at the largest value, so a Newton loop runs at least one step once it is
            // reached.
            double step = Double.MAX_VALUE;
            double time;
            // Overdamped case: the displacement is firstCoefficient·e^(r1·t) +
            // secondCoefficient·e^(r2·t).
            if (delta > 1.0) {
                double rootDifference = firstRoot - secondRoot;
                double secondCoefficient = (firstRoot * position - velocity) / rootDifference;
                double firstCoefficient = position - secondCoefficient;
                time = Math.log(Math.abs(delta / firstCoefficient)) / firstRoot;
                double secondTime = Math.log(Math.abs(delta / secondCoefficient)) / secondRoot;
                // IEEE 754 finiteness test: with the sign cleared, the bits must sit below the
                // infinity pattern, so an infinite or NaN estimate is dropped.
                if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                    if ((Double.doubleToRawLongBits(secondTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        time = Math.max(time, secondTime);
                    }
                } else {
                    time = secondTime;
                }
                double firstSlope = firstCoefficient * firstRoot;
                // The time at which the derivative is zero, a turning point of the curve.
                double peakTime = Math.log(firstSlope / (-secondCoefficient * secondRoot)) / (secondRoot - firstRoot);
                if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                    if (peakTime > 0.0) {
                        double firstTerm = Math.exp(firstRoot * peakTime) * firstCoefficient;
                        if (-(Math.exp(peakTime * secondRoot) * secondCoefficient + firstTerm) < delta) {
                            delta = -delta;
                            time = secondCoefficient > 0.0 && firstCoefficient < 0.0 ? 0.0 : time;
                        } else {
                            time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                        }
                    } else {
                        time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                    }
                } else {
                    delta = -delta;
                }
                double firstDerivative = Math.exp(firstRoot * time) * firstSlope;
                double secondSlope = secondCoefficient * secondRoot;
                // Skips Newton when the derivative is already near zero, where dividing by it
                // would blow up.
                if (!(Math.abs(Math.exp(secondRoot * time) * secondSlope + firstDerivative) < 0.0001)) {
                    int i = 0;
                    // The Newton iteration stops once a step is under 0.001 s or after 100 steps.
                    while (step > 0.001 && i < 100) {
                        i++;
                        double firstExponent = firstRoot * time;
                        double firstValue = Math.exp(firstExponent) * firstCoefficient;
                        double secondExponent = secondRoot * time;
                        double value = Math.exp(secondExponent) * secondCoefficient + firstValue + delta;
                        double slope = Math.exp(firstExponent) * firstSlope;
                        double nextTime = time - value / (Math.exp(secondExponent) * secondSlope + slope);
                        step = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
            } else if (delta < 1.0) {
                // Underdamped case: the decaying envelope sqrt(c²+x0²)·e^(r·t) is solved directly
                // for the threshold, without iteration.
                double coefficient = (velocity - firstRoot * position) / imaginaryRoot;
                time = Math.log(delta / Math.sqrt(coefficient * coefficient + position * position)) / firstRoot;
            } else {
                // Critically damped case: the displacement is (position + coefficient·t)·e^(r·t),
                // the same form SpringSolver uses.
                double decay = firstRoot * position;
                double coefficient = velocity - decay;
                // First guess: the time when the position·e^(r·t) term alone decays to the
                // threshold.
                time = Math.log(Math.abs(delta / position)) / firstRoot;
                double estimate;
                double logTerm = estimate = Math.log(Math.abs(delta / coefficient));
                // Fixed-point iteration on r·t = ln|delta/coefficient| − ln|t|, which estimates
                // when the coefficient·t·e^(r·t) term reaches the threshold.
                for (int i = 0; i < 6; i++) {
                    estimate = logTerm - Math.log(Math.abs(estimate / firstRoot));
                }
                double secondTime = estimate / firstRoot;
                if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                    if ((Double.doubleToRawLongBits(secondTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        time = Math.max(time, secondTime);
                    }
                } else {
                    time = secondTime;
                }
                // Turning point found by setting the derivative e^(r·t)·(coefficient + r·(position
                // + coefficient·t)) to zero.
                double peakTime = -(decay + coefficient) / (firstRoot * coefficient);
                double peakExponent = firstRoot * peakTime;
                double peakBase = Math.exp(peakExponent) * position;
                double peakValue = Math.exp(peakExponent) * (coefficient * peakTime) + peakBase;
                if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                    if (!(peakTime > 0.0) || !(-peakValue < delta)) {
                        // The overshoot reaches −threshold, so Newton starts from the inflection
                        // point t = −2/r − position/coefficient and solves for that crossing.
                        time = -(2.0 / firstRoot) - position / coefficient;
                    } else {
                        // Otherwise the search is for the +threshold crossing; a negative
                        // coefficient with a positive position starts it at t = 0.
                        if (coefficient < 0.0 && position > 0.0) {
                            time = 0.0;
                        }
                        delta = -delta;
                    }
                } else {
                    // No turning point lies ahead, so the search is for the crossing at
                    // +threshold.
                    delta = -delta;
                }
                int i = 0;
                while (step > 0.001 && i < 100) {
                    i++;
                    double exponent = firstRoot * time;
                    // Newton step on f(t) = (coefficient·t + position)·e^(r·t) + delta, with f′(t)
                    // in the denominator.
                    double nextTime = time
                            - (Math.exp(exponent) * (coefficient * time + position) + delta) / (Math.exp(exponent) * ((exponent + 1) * coefficient + decay));
                    step = Math.abs(time - nextTime);
                    time = nextTime;
                }
            }
            // Converts seconds to whole milliseconds, then to nanoseconds: 0.5237 s becomes 523 ms
            // and then 523,000,000 ns.
            durationMillis = (long) (time * 1000.0);
        }
        return durationMillis * 1000000L;
    }
}
