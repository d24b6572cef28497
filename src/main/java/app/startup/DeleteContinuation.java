/*
 * Holds the suspended state of UseCaseFactory.delete; on resumption it stores the result, marks
 * the label and calls delete again with itself.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import app.usecase.UseCaseFactory;

public final class DeleteContinuation extends ContinuationImpl {
    /**
     * Keeps the source function across the suspension, because resumption passes null in its
     * place.
     */
    public Function1 deleteSource;
    public final UseCaseFactory this$0;
    public Object result;
    public int label;

    public DeleteContinuation(UseCaseFactory useCaseFactory, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = useCaseFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.delete(null, this);
    }
}
