/*
 * Keeps the result and resume label for a suspending call on owner.g; on resumption it stores the
 * result, sets the label's sign bit and re-enters that method with this object.
 */
package app.compare;

public final class SuspendingCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final Dd.C_2 owner;
    public Object result;
    public int label;

    public SuspendingCallContinuation(Dd.C_2 function, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = function;
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(null, this);
    }
}
