/*
 * Composable callback that draws TextBlocks.StyledText from a stored modifier, text, J_2 style,
 * long color value and TextOption each time Compose invokes it.
 */
package app.ui;

import androidx.compose.ui.text.J_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.text.TextOption;
import app.textblock.TextBlocks;

public final class TextStyleLambda implements Function2 {
    public final Modifier textState;
    public final String text;
    public final J_2 textStyle;
    public final long color;
    public final TextOption modifier;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // The changed flags come from the fixed constant 3073 on every call, not from any stored
        // value. The second invoke argument is only null-checked.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        String text = this.text;
        long color = this.color;
        TextOption modifier = this.modifier;
        TextBlocks.StyledText(textState, text, textStyle, color, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public TextStyleLambda(Modifier textState, String text, J_2 textStyle, long color, TextOption modifier, int changedFlags) {
        this.textState = textState;
        this.text = text;
        this.textStyle = textStyle;
        this.color = color;
        this.modifier = modifier;
    }
}
