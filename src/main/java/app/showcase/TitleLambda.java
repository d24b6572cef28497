/*
 * Draws a title as plain text, prefixed when a prefix is present, using a modifier built from the
 * received Dimension and the stored size. It uses the same skip test on the density as
 * ForecastLambda.
 */
package app.showcase;

import runtime.Composer;
import runtime.ComposerImpl;
import modifiers.ItemProvider;
import modifiers.BaseItemProvider;
import components.InfoCells;
import text.StringBuilders;
import app.density.Dimension;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitleLambda implements Function3 {
    public final String prefix;
    public final String title;
    public final float size;

    public TitleLambda(String raceName, String eventName, float size) {
        this.prefix = raceName;
        this.title = eventName;
        this.size = size;
    }

    @Override
    public Object invoke(Object dimensionArg, Object composerArg, Object flagsArg) {
        float density = ((Dimension) dimensionArg).value;
        Composer composer = (Composer) composerArg;
        // Skipping needs the flags masked with 19 to equal 18. When bits 1 and 2 are both clear
        // they are first filled from composer.changed(density): 4 if the density changed,
        // otherwise 2.
        int flags = ((Number) flagsArg).intValue();
        ComposerImpl composerImpl;
        // skip when the size is unchanged and the composer allows skipping
        if (((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(density) ? 4 : 2) : flags) & 19) == 18)
                && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ItemProvider modifier = androidx.compose.foundation.layout.c_2.k(BaseItemProvider.INSTANCE, density);
            // With a null prefix the bare title is shown. Example: prefix "10K" and title "City
            // Run" give "10K - City Run". If concat returns null, the bare title is kept.
            String display = title;
            String p = prefix;
            if (p != null) {
                String combined = StringBuilders.concat(p, " - ", display);
                if (combined != null) {
                    display = combined;
                }
            }
            InfoCells.PlainText(modifier, display, size, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
