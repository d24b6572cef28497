/*
 * Continuation for ExifDecodeStage.decode, with fields that hold state between suspensions; on
 * resumption it stores the incoming result, sets the sign bit of label and calls decode again with
 * itself.
 */
package image.pipeline;

import coroutines.ContinuationImpl;

import fetcher.Fetcher;

public final class DecodeContinuation extends ContinuationImpl {
    public Object output;
    public Fetcher fetcher;
    public Object result;
    public int label;
    public final ExifDecodeStage stage;

    public DecodeContinuation(ExifDecodeStage exifDecodeStage, ContinuationImpl continuation) {
        super(continuation);
        this.stage = exifDecodeStage;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stage.decode(this);
    }
}
