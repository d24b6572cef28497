/*
 * Composable body whose mode selects what it draws for an int value. Mode 0 renders CursorUtil
 * with that value and the active event's color, which is read from ActiveEventHolder on every
 * invocation. Any other mode passes a painter for the value and the shared tint color to Y_2.a.
 * Both modes first apply the same rule so that an unchanged call can be skipped.
 */
package app.shareresult;

import androidx.compose.material.Y_2;
import kotlin.Unit;
import event.ActiveEventHolder;
import kotlin.jvm.functions.Function2;
import graphics.ColorUtilsKt;
import graphics.Colors;
import resources.ViewHolders;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.CursorUtil;

public final class SharedContentLambda implements Function2 {

    public final int value;

    public final int mode;

    public SharedContentLambda(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) currentComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long timestamp = ColorUtilsKt.colorOf(
                        ActiveEventHolder.getColor());
                // The second argument is 0 here, whereas IndexedComposeLambda passes a value from
                // updateChangedFlags.
                CursorUtil.render(value, 0, timestamp, currentComposer);
                return Unit.INSTANCE;
            }

            default: {
                Composer currentComposer = (Composer) composer;
                // Same skip rule as mode 0.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) currentComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Y_2.a(ViewHolders.painter(value, 0, currentComposer), null, null,
                        Colors.tint, currentComposer, 3120, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
