/*
 * Resume record for SelfieViewModel.createShareUri: it keeps the owner, a step counter in label
 * and the last result, and on resume calls createShareUri again with itself as the continuation
 * and null for the other two arguments.
 */
package app.ui.selfie;

import coroutines.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public final SelfieViewModel owner;
    public Object result;

    public ResumeContinuation(SelfieViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return SelfieViewModel.createShareUri(this.owner, null, null, this);
    }
}
