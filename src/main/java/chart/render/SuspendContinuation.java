/*
 * Saved state for a suspended EventSideEffectHandler.refresh call, holding two view models across
 * the suspension. On resumption it stores the result and calls refresh again with itself.
 */
package chart.render;

import app.dispatch2.RaceListViewModel;

import app.eventlist.EventSideEffectHandler;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public RaceListViewModel firstModel;
    public RaceListViewModel secondModel;
    public Object result;
    public int label;
    public final EventSideEffectHandler owner;

    public SuspendContinuation(EventSideEffectHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its other bits, then re-enters refresh with a null
        // first argument.
        label |= Integer.MIN_VALUE;
        return owner.refresh(null, this);
    }
}
