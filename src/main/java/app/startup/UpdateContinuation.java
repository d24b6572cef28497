/*
 * Holds the suspended state of UseCaseFactory.update. On resumption it stores the result, sets the
 * label's high bit and calls update with null and itself, leaving updateSource to carry state.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import app.usecase.UseCaseFactory;

public final class UpdateContinuation extends ContinuationImpl {
    public Function1 updateSource;
    public final UseCaseFactory this$0;
    public Object result;
    public int label;

    public UpdateContinuation(UseCaseFactory useCaseFactory, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = useCaseFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
