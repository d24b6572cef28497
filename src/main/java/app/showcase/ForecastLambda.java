/*
 * Renders one text slot of a race highlight, chosen by kind: 0 draws the highlight's name as
 * gradient text, 1 draws its subtitle as plain text, and any other kind draws data itself as
 * gradient text. Each call receives a Dimension, the composer and change flags. It skips when the
 * dimension is unchanged and the composer allows it. Otherwise it builds a modifier from the
 * dimension and passes it, with the stored size, to an InfoCells function. Kinds 0 and 1 cast data
 * to RaceHighlight, so the kind and the type of data given to the constructor must match.
 */
package app.showcase;

import runtime.Composer;
import runtime.ComposerImpl;
import modifiers.ItemProvider;
import modifiers.BaseItemProvider;
import components.InfoCells;
import graphics.ColorValue;
import event.ActiveEventHolder;
import app.density.Dimension;
import app.event.model.RaceHighlight;
import kotlin.Unit;
import collections.ArrayExtensions2;
import kotlin.jvm.functions.Function3;

public final class ForecastLambda implements Function3 {
    /**
     * Selects the branch in invoke; only 0 and 1 have their own branches, and every other value
     * takes the default branch.
     */
    public final int kind;
    public final Object data;
    public final float size;

    public ForecastLambda(Object data, float size, int kind) {
        this.kind = kind;
        this.data = data;
        this.size = size;
    }

    @Override
    public Object invoke(Object dimensionArg, Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                float density = ((Dimension) dimensionArg).value;
                Composer composer = (Composer) composerArg;
                // If bits 1 and 2 (mask 6) carry no change information, one of them is set from
                // composer.changed(density): 4 when the density changed, 2 when it did not. The
                // result masked with 19 must equal 18 to skip. Example: flags 16 with the same
                // density becomes 18, so skipping then depends on getSkipping(); with a new
                // density it becomes 20, which masks to 16, and the text is drawn.
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl;
                // skip when the size is unchanged and the composer allows skipping
                if (((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(density) ? 4 : 2) : flags) & 19) == 18)
                        && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ItemProvider modifier = androidx.compose.foundation.layout.c_2.k(BaseItemProvider.INSTANCE, density);
                    RaceHighlight data = (RaceHighlight) this.data;
                    // Two-stop gradient: the active primary color, then a copy of it made by
                    // ColorValue.copy with 0.3f and 14; primaryColor is read from the composer
                    // once for each entry.
                    ColorValue[] colors = new ColorValue[]{
                            new ColorValue(ActiveEventHolder.primaryColor(composer)),
                            new ColorValue(ColorValue.copy(ActiveEventHolder.primaryColor(composer), 0.3f, 14))
                    };
                    InfoCells.GradientText(modifier, data.getName(), ArrayExtensions2.listOf(colors), this.size, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                float density = ((Dimension) dimensionArg).value;
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl;
                if (((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(density) ? 4 : 2) : flags) & 19) == 18)
                        && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ItemProvider i = androidx.compose.foundation.layout.c_2.k(BaseItemProvider.INSTANCE, density);
                    String s = ((RaceHighlight) data).getSubtitle();
                    float f = this.size;
                    InfoCells.PlainText(i, s, f, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                float density = ((Dimension) dimensionArg).value;
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                ComposerImpl composerImpl;
                if (((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(density) ? 4 : 2) : flags) & 19) == 18)
                        && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ItemProvider modifier = androidx.compose.foundation.layout.c_2.k(BaseItemProvider.INSTANCE, density);
                    ColorValue[] colors = new ColorValue[]{
                            new ColorValue(ActiveEventHolder.primaryColor(composer)),
                            new ColorValue(ColorValue.copy(ActiveEventHolder.primaryColor(composer), 0.3f, 14))
                    };
                    // The default kind casts data straight to String, so a RaceHighlight stored
                    // with such a kind throws ClassCastException here.
                    InfoCells.GradientText(modifier, (String) data, ArrayExtensions2.listOf(colors), this.size, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
