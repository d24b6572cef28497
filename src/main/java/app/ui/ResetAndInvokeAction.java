/*
 * Action that sets a boolean MutableState to false, then passes its stored int, boxed as an
 * Integer, to a one-argument callback.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetAndInvokeAction implements Function0 {
    public final Function1 callback;
    public final int value;
    public final MutableState state;

    @Override
    public final Object invoke() {
        // The state is reset before the callback runs, so the callback already sees it as false.
        state.setValue(Boolean.FALSE);
        Integer integer = value;
        callback.invoke(integer);
        return Unit.INSTANCE;
    }

    public ResetAndInvokeAction(Function1 callback, int value, MutableState state) {
        this.callback = callback;
        this.value = value;
        this.state = state;
    }
}
