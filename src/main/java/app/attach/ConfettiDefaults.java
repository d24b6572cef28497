/*
 * Holds a static interpolator slot that stays null until some code assigns it.
 */
package app.attach;

import android.graphics.Paint;

public abstract class ConfettiDefaults {

    static {
        new Paint().setStyle(Paint.Style.FILL);
    }

    public static RandomSource defaultInterpolator;

}
