/*
 * Composable callback that draws one of two cards from the same stored fields, picked by mode.
 * Mode 0 calls UiHelpers.NewsletterPromptCard with payload cast to String. Any other mode calls
 * ChartSampleData.ChartPreview with payload cast to BarGraphData. Because payload is typed Object,
 * the mode and the payload type given to the constructor must agree, or invoke throws
 * ClassCastException.
 */
package app.ui;

import app.chart.ChartSampleData;
import app.event.model.BarGraphData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui2.UiHelpers;

public final class SwitchingLambda implements Function2 {
    public final int mode;
    public final Modifier provider;
    public final String title;
    public final Object payload;
    public final Function0 onAction;
    public final int flags;
    public final int flagsTwo;

    /**
     * mode is the last argument and is fixed here, so every later invoke follows the same branch.
     */
    public SwitchingLambda(Modifier provider, String title, Object payload, Function0 onAction, int flags, int flagsTwo, int mode) {
        this.mode = mode;
        this.provider = provider;
        this.title = title;
        this.payload = payload;
        this.onAction = onAction;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerInput;
                revisionInput.getClass();
                // Both branches build the changed flags the same way, as flags OR 1, and pass
                // flagsTwo unchanged as the last argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Function0 onAction = this.onAction;
                int flagsTwo = this.flagsTwo;
                UiHelpers.NewsletterPromptCard(provider, title, (String) payload, onAction, composer, changedFlags, flagsTwo);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerInput;
                revisionInput.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String title = this.title;
                Function0 onAction = this.onAction;
                int flagsTwo = this.flagsTwo;
                // The chart branch casts provider to Modifier. A provider that is not one
                // throws here.
                ChartSampleData.ChartPreview((Modifier) provider, title, (BarGraphData) payload, onAction, composer, changedFlags, flagsTwo);
                return Unit.INSTANCE;
            }
        }
    }
}
