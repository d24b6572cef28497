package app.ui.compose;

import app.logging.Log2;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

/**
 * Supplies a value chosen by type: most codes return the unit value, 2 returns null, 8 the light
 * colours, 9 a colour set with eight identical text styles; any other value is refused.
 */
public final class DefaultValueFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public DefaultValueFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        switch (i) {
            case 0:
                return unit;

            case 1:
                return unit;

            case 2:
                // Callers of code 2 must accept null.
                return null;

            case 3:
                // The only branch with a side effect besides its return value: it writes a log
                // line each time it runs.
                Log2.d("Opening latest Close Channel");
                return unit;

            case 4:
                return unit;

            case 5:
                return unit;

            case 6:
                return unit;

            case 7:
                return unit;

            case 8:
                return ThemeKt.lightColors;

            case 9:
                androidx.compose.ui.text.TextStyle style = androidx.compose.ui.text.TextStyle.Companion.getDefault();
                // All eight slots share one style, so every text role looks the same until
                // replaced.
                return new ThemeColors(style, style, style, style, style, style, style, style);

            default:
                throw new IllegalArgumentException("DefaultValueFactory type " + i);
        }
    }
}
