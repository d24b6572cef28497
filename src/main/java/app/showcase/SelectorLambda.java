/*
 * Wraps one of two InfoCells calls behind a single Function2, chosen by which constructor built
 * it. The String constructor sets kind 0 and draws header text. The ItemProvider constructor sets
 * kind 1 and draws gradient text. Both store their values in the same shared Object fields, which
 * invoke casts back to the types its branch expects.
 */
package app.showcase;

import runtime.ComposeUtils;
import runtime.Composer;
import modifiers.ItemProvider;
import components.InfoCells;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class SelectorLambda implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and an ItemProvider for kind 1.
     */
    public final Object primary;
    public final String label;
    /**
     * Holds a subtitle String for kind 0 and a color List for kind 1.
     */
    public final Object secondary;
    public final float size;

    public SelectorLambda(String label, String value, String subtitle, float titleSize, int changed) {
        this.kind = 0;
        this.label = label;
        this.primary = value;
        this.secondary = subtitle;
        this.size = titleSize;
    }

    public SelectorLambda(ItemProvider value, String unit, List colors, float titleSize, int changed) {
        this.kind = 1;
        this.primary = value;
        this.label = unit;
        this.secondary = colors;
        this.size = titleSize;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags passed on are built from the constant 1; changedArg is only cast to
                // Integer.
                int updatedChanged = ComposeUtils.updateChangedFlags(1);
                String subtitle = (String) secondary;
                float t = size;
                InfoCells.HeaderText(label, (String) primary, subtitle, t, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = ComposeUtils.updateChangedFlags(1);
                List colors = (List) secondary;
                float t = size;
                // The label field carries the unit string from the second constructor, and that
                // string is what is drawn as gradient text.
                InfoCells.GradientText((ItemProvider) primary, label, colors, t, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
