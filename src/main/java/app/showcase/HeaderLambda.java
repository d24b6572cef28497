/*
 * Draws header text from three stored strings and a size. It skips when the flags masked with 3
 * equal 2 and the composer is skipping.
 */
package app.showcase;

import runtime.Composer;
import runtime.ComposerImpl;
import components.InfoCells;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final String header;
    public final String title;
    public final String subtitle;
    public final float size;

    public HeaderLambda(String header, String subtitle, String title, float size) {
        this.header = header;
        // The field title receives the constructor's second parameter, and subtitle receives its
        // third.
        this.title = subtitle;
        this.subtitle = title;
        this.size = size;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        if (((((Number) flagsArg).intValue() & 3) == 2) && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // After these two assignments HeaderText receives header, then the constructor's
            // second argument, then its third, in that order.
            String secondary = title;
            String primary = subtitle;
            float f = size;
            InfoCells.HeaderText(header, secondary, primary, f, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
