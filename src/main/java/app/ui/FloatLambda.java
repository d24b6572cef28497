package app.ui;

import app.functions.Function2;
import app.lang.Unit;
import app.purchase.ParticipantWithColor;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.ui2.AppUtils;

/**
 * A composable lambda that draws a participant badge at the captured size.
 */
public final class FloatLambda implements Function2 {
    public final float floatValue;
    public final ParticipantWithColor contentHolder;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // A fixed mask of 1 is used. The constructor's flags argument is dropped.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        AppUtils.ParticipantBadge(floatValue, contentHolder, composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The flags argument is accepted only to match the call site. It is never stored.
     */
    public FloatLambda(float floatValue, ParticipantWithColor contentHolder, int flags) {
        this.floatValue = floatValue;
        this.contentHolder = contentHolder;
    }
}
