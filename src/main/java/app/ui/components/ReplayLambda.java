package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

// Composable body that has no content of its own; it only skips its group when allowed
public final class ReplayLambda implements Function2 {

    public static final ReplayLambda INSTANCE = new ReplayLambda();

    /**
     * The two low bits of the changed flags equal 0b10 only when no parameter changed, so the
     * group may be skipped.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The composer must be a ComposerImpl, because the skip check casts to it.
        final Composer skipWrapper = (Composer) composer;
        final int changedInt = ((Number) changed).intValue();

        // Skip to the end of the group when nothing changed and the composer is skipping
        if ((changedInt & 0b11) == 0b10) {
            final ComposerImpl ci = (ComposerImpl) skipWrapper;
            if (ci.getSkipping()) {
                ci.skipToGroupEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
