/*
 * Built once when the class loads, this table maps each VelocityTracker1D.Strategy ordinal to a
 * switch label: Impulse to 1, Lsq2 to 2, and any other ordinal to 0.
 */
package app.motion;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/**
 * Maps velocity tracker strategy ordinals to switch case labels.
 */
public abstract class StrategySwitchMap {
    public static final int[] $SwitchMap$androidx$compose$ui$input$pointer$util$VelocityTracker1D$Strategy;

    static {
        int[] map = new int[VelocityTracker1D.Strategy.values().length];
        try {
            map[VelocityTracker1D.Strategy.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VelocityTracker1D.Strategy.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$input$pointer$util$VelocityTracker1D$Strategy = map;
    }
}
