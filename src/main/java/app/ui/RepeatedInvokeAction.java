/*
 * Function0 wrapper that runs its stored action once and returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RepeatedInvokeAction implements Function0 {
    public final int mode;
    public final Function0 action;

    @Override
    public final Object invoke() {
        // All nine branches, including default, make the same call, so mode never changes the
        // outcome. Modes 0, 7 and 42 each invoke action exactly once, and a null action throws.
        switch (this.mode) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6:
                action.invoke();
                break;
            case 7:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    public RepeatedInvokeAction(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }
}
