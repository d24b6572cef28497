/*
 * Forwards a race highlight, a time in milliseconds, a color supplier and a float to
 * InfoCells.HighlightTimer when invoked. The stored change flags get bit 0 set and go through
 * ComposeUtils.updateChangedFlags. The defaults value is passed unchanged as the last argument.
 */
package app.showcase;

import runtime.ComposeUtils;
import runtime.Composer;
import components.InfoCells;
import app.event.model.RaceHighlight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedColorLambda implements Function2 {
    public final RaceHighlight data;
    public final long timeMillis;
    public final Function0 color;
    public final float alpha;
    public final int changed;
    public final int defaults;

    public TimedColorLambda(RaceHighlight data, long timeMillis, Function0 color, float alpha, int changed, int defaults) {
        this.data = data;
        this.timeMillis = timeMillis;
        this.color = color;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is only cast. For example, stored flags of 6 become 7 before they are
        // updated.
        int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
        float f = alpha;
        int d = defaults;
        InfoCells.HighlightTimer(data, timeMillis, color, f, composer, updatedChanged, d);
        return Unit.INSTANCE;
    }
}
