/*
 * Composes a two-slot row for one race highlight: the first slot shows its name as gradient text
 * and the second its subtitle as plain text, both drawn by ForecastLambda instances built from the
 * same data and size.
 */
package app.showcase;

import runtime.Composer;
import runtime.ComposerImpl;
import composables.LambdaFactory;
import components.InfoCells;
import app.event.model.RaceHighlight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForecastPanelLambda implements Function2 {
    public final RaceHighlight data;
    public final float size;

    public ForecastPanelLambda(RaceHighlight hl, float size) {
        this.data = hl;
        this.size = size;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        // Skips only when the flags masked with 3 equal 2. For example, 2 skips if the composer is
        // skipping, while 0, 1 or 3 always recompose.
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // skip when nothing changed and the composer allows skipping
        if (((((Number) flagsArg).intValue() & 3) == 2) && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Each slot is wrapped by LambdaFactory.create with its own fixed key and the
            // composer; kinds 0 and 1 select the name branch and the subtitle branch.
            InfoCells.TwoSlotRow(LambdaFactory.create(507503548, new ForecastLambda(data, size, 0), composer), LambdaFactory.create(-2076185381, new ForecastLambda(data, size, 1), composer), composer, 54);
        }
        return Unit.INSTANCE;
    }
}
