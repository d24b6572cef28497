/*
 * Continuation state for a suspending ReplayRepository.execute call. On resumption it stores the
 * result, sets the top bit of label, and re-enters execute with itself so the call continues from
 * where it suspended.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.repository.ReplayRepository;

public final class OnboardingContinuation extends ContinuationImpl {
    public final ReplayRepository repository;
    public int label;
    public Object result;

    public OnboardingContinuation(ReplayRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override // app.coroutine.internal.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute(null, this);
    }
}
