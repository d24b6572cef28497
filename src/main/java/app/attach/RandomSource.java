/*
 * Interpolator whose curve is chosen by type: 0 holds full value, then fades; 2 is a quintic
 * ease-in; 1, 3, 4, 5 and any other value use a quintic ease-out.
 */
package app.attach;

import android.view.animation.Interpolator;

public final class RandomSource
    implements Interpolator {

    public final int type;

    public RandomSource(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.type) {
        case 0:
            // Fully opaque until the last tenth, then fade out linearly
            if (input >= 0.9f) {
                // Input 0.95 gives 1-0.05*10 = 0.5 and input 1.0 gives 0; input past 1 goes
                // negative.
                return 1.0f - ((input - 0.9f) * 10.0f);
            }
            return 1.0f;
        case 1: {
            // Quintic ease-out
            float shifted = input - 1.0f;
            // Input 0.5 gives (-0.5)^5+1 = 0.96875.
            return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
        case 2:
            // Quintic ease-in
            return input * input * input * input * input;
        case 3: {
            float shifted = input - 1.0f;
            return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
        case 4: {
            float shifted = input - 1.0f;
            return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
        case 5:
        default: {
            float shifted = input - 1.0f;
            return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
        }
    }
}
