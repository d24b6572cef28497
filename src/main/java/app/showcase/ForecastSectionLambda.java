/*
 * Forwards eight stored values to InfoCells.TimedLabel when invoked with a composer. The change
 * flags it passes on are the stored ones with bit 0 set, run through
 * ComposeUtils.updateChangedFlags.
 */
package app.showcase;

import runtime.ComposeUtils;
import runtime.Composer;
import components.InfoCells;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForecastSectionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String unit;
    public final long seconds;
    public final float weight;
    public final Function0 color;
    /**
     * Change flags captured at construction; invoke builds its flags from these and not from the
     * value it receives.
     */
    public final int changed;
    /**
     * Passed unchanged as TimedLabel's last argument.
     */
    public final int modifierFlags;

    public ForecastSectionLambda(String title, String subtitle, String unit, long seconds, float weight, Function0 color, int changed, int modifierFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.unit = unit;
        this.seconds = seconds;
        this.weight = weight;
        this.color = color;
        this.changed = changed;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flag argument is only cast to Integer, so a non-Integer throws
        // ClassCastException. OR-ing with 1 sets the lowest bit of the stored flags before they
        // are updated and passed on.
        int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
        InfoCells.TimedLabel(title, subtitle, unit, seconds, weight, color, composer, updatedChanged, modifierFlags);
        return Unit.INSTANCE;
    }
}
