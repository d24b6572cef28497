/*
 * Holds a suspended ImageEngine.resolve call's engine and pipeline, the resumed result and a
 * label. invokeSuspend stores the result, sets label's sign bit and re-enters owner.resolve with
 * only this continuation.
 */
package app.coil.fetch;

import pipeline.Pipeline;

import coroutines.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {

    public ImageEngine engine;

    public Pipeline pipeline;

    public Object result;

    public int label;

    public final ImageEngine owner;

    public ResolveContinuation(ImageEngine imageEngine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
