/*
 * Builds a Modifier sized 20 and padded 4, then fills it with the stored color through
 * ViewExtensions.drawBackground.
 */
package app.weather;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.ui.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Composable lambda that draws with the captured color, or skips when nothing changed.
 */
public final class ForecastPaddedLambda implements Function2 {
    public final long color;

    public ForecastPaddedLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // It skips only when the low two bits equal 2 and the composer reports skipping. For
        // example, changed=2 with skipping true calls skipToGroupEnd, while changed=0 or changed=3
        // always draws.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
            ViewExtensions.drawBackground(LayoutModifiers.padded(LayoutModifiers.sized(Modifier.Companion, 20), 4), this.color, 0.0f, 0.0f, composer2, 6, 12);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
