/*
 * A continuation whose invokeSuspend stores the incoming result and sets the sign bit of label,
 * then re-enters d_2.u with null and this object. d_2.u can then read result, label and the held
 * collector and handler back from it.
 */
package coroutine;

import collector.CollectorState;

import com.google.common.reflect.d_2;

import app.io.buffer.ContinuationHandler;

import coroutines.c_2;

public final class SuspendContinuation
    extends c_2
{
    public Object result;

    public int label;

    public CollectorState collector;

    public ContinuationHandler handler;

    public SuspendContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return d_2.u(null, this);
    }

}
