/*
 * Composable callback that draws AppUtils.ClickableButton from a stored click action, modifier,
 * enabled flag, LayoutScope, long value, composable content and two flag ints. flags becomes the
 * changed flags after OR with 1, while flagsTwo passes through unchanged as the last argument.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.db.helper.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.LayoutScope;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ShapedLambda implements Function2 {
    public final Function0 content;
    public final Modifier state;
    public final boolean enabled;
    public final LayoutScope shape;
    public final long duration;
    public final ComposableLambdaImpl holder;
    public final int flags;
    public final int flagsTwo;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // OR with 1 keeps the other bits, so for flags 6 the value handed to updateChangedFlags is
        // 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ComposableLambdaImpl holder = this.holder;
        int flagsTwo = this.flagsTwo;
        AppUtils.ClickableButton(content, state, this.enabled, shape, duration, holder, composer, changedFlags, flagsTwo);
        return Unit.INSTANCE;
    }

    /**
     * Every argument is stored, so the two trailing ints must arrive in the order the button call
     * uses them: changed flags first, then the extra flags.
     */
    public ShapedLambda(Function0 content, Modifier state, boolean enabled, LayoutScope shape, long duration, ComposableLambdaImpl holder, int flags, int flagsTwo) {
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
        this.duration = duration;
        this.holder = holder;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
    }
}
