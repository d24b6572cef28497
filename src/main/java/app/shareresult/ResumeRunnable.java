/*
 * Completion listener that resumes a suspended coroutine with Unit when onComplete fires. All four
 * switch branches make the same resumeWith call, so the stored mode does not change behaviour.
 */
package app.shareresult;

import kotlin.Unit;
import coroutine.ResumableContinuation;
import listeners.CompletionListener;

public final class ResumeRunnable implements CompletionListener {

    public final int mode;

    /**
     * This is the coroutine waiting on completion, and it receives Unit as its success result.
     */
    public final ResumableContinuation continuation;

    public ResumeRunnable(ResumableContinuation continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                continuation.resumeWith(Unit.INSTANCE);
                break;
            case 1:
                continuation.resumeWith(Unit.INSTANCE);
                break;
            case 2:
                continuation.resumeWith(Unit.INSTANCE);
                break;
            default:
                continuation.resumeWith(Unit.INSTANCE);
                break;
        }
    }
}
