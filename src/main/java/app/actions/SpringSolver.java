/*
 * Evaluates a critically damped spring around anchor at a given time.
 */
package app.actions;

public final class SpringSolver {
    public float anchor;
    public double angularFrequency;

    // Packs the position into the upper 32 bits and the velocity into the lower 32 bits.
    public final long computeState(float value, float velocity, long timeMillis) {
        float displacement = value - this.anchor;
        double seconds = timeMillis / 1000.0;
        double frequency = this.angularFrequency;
        double start = displacement;
        // Closed form x(t) = (x0 + (w·x0 + v0)·t)·e^(−w·t); with x0 1, v0 0, w 1 and t 1000 ms
        // this gives position 2/e ≈ 0.736 and velocity −1/e ≈ −0.368.
        double coefficient = frequency * start + velocity;
        double exponent = -frequency * seconds;
        double amplitude = seconds * coefficient + start;
        double position = Math.exp(exponent) * amplitude;
        double decayVelocity = Math.exp(exponent) * amplitude * -this.angularFrequency;
        double currentVelocity = Math.exp(exponent) * coefficient + decayVelocity;
        long positionBits = Float.floatToRawIntBits((float) (position + this.anchor));
        // The mask keeps a negative velocity from sign-extending into the position bits.
        return Float.floatToRawIntBits((float) currentVelocity) & 0xffffffffL | positionBits << 32;
    }
}
