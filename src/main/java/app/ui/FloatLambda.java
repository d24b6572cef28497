/*
 * Composable callback that draws AppUtils.ParticipantBadge from a stored float and
 * ParticipantWithColor each time Compose invokes it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.purchase.ParticipantWithColor;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui2.AppUtils;

public final class FloatLambda implements Function2 {
    public final float floatValue;
    public final ParticipantWithColor contentHolder;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        // getClass throws NullPointerException for a null second argument. The changed flags
        // passed on are rebuilt from the constant 1 rather than taken from that argument.
        revisionInput.getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppUtils.ParticipantBadge(floatValue, contentHolder, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public FloatLambda(float floatValue, ParticipantWithColor contentHolder, int flags) {
        this.floatValue = floatValue;
        this.contentHolder = contentHolder;
    }
}
