/*
 * Continuation for SuspendStage.decode, with fields that hold state between suspensions; on
 * resumption it stores the result in output, sets the sign bit of label and calls decode again
 * with itself.
 */
package image.pipeline;

import coroutines.ContinuationImpl;

import fetcher.Fetcher;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendStage savedStage;
    public Fetcher fetcher;
    public Object output;
    public int label;
    public final SuspendStage stage;

    public SuspendContinuation(SuspendStage suspendStage, ContinuationImpl continuation) {
        super(continuation);
        this.stage = suspendStage;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.output = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stage.decode(this);
    }
}
