/*
 * Draws stored text as plain text with the stored modifier and float. The flags it passes come
 * from ComposeUtils.updateChangedFlags(1), not from the received argument, which is only cast to
 * Integer.
 */
package app.showcase;

import runtime.ComposeUtils;
import runtime.Composer;
import modifiers.ItemProvider;
import components.InfoCells;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final ItemProvider modifier;
    public final String text;
    public final float padding;

    public TextLambda(ItemProvider modifier, String row, float column, int intValue) {
        this.modifier = modifier;
        this.text = row;
        // The constructor's column value is stored here and passed as PlainText's float argument.
        this.padding = column;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = ComposeUtils.updateChangedFlags(1);
        String label = text;
        float s = padding;
        InfoCells.PlainText(modifier, label, s, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
