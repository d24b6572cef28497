/*
 * Function0 that updates a boolean MutableState according to mode: mode 0 flips it, mode 3 sets it
 * true, and every other mode sets it false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState state = this.state;
                // The cast and unboxing require the state to already hold a non-null Boolean, or
                // this throws. True becomes false and false becomes true.
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 1:
                state.setValue(Boolean.FALSE);
                break;
            case 2:
                Boolean falseVal = Boolean.FALSE;
                state.setValue(falseVal);
                break;
            case 3:
                Boolean trueVal = Boolean.TRUE;
                state.setValue(trueVal);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    public ToggleAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }
}
