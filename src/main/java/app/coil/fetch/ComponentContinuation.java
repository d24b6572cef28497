/*
 * Keeps the state of a suspended Pipeline call between resumptions: the pipeline and engine
 * locals, the last result and a label. invokeSuspend stores the result, sets label's sign bit and
 * re-enters owner.proceed with this continuation.
 */
package app.coil.fetch;

import pipeline.Pipeline;

import coroutines.ContinuationImpl;

public final class ComponentContinuation extends ContinuationImpl {

    public Pipeline pipeline;

    public ImageEngine engine;

    public Object result;

    public int label;

    public final Pipeline owner;

    public ComponentContinuation(Pipeline pipeline, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}
