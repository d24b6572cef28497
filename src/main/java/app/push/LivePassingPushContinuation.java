/*
 * Continuation object that lets PushMessageService.saveLivePassing suspend and resume. It keeps a
 * saved LivePassing, the resumed result and the state label.
 */
package app.push;

import nu.veldezo.event_core.data.model.LivePassing;

public final class LivePassingPushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LivePassing L$0;
    public Object L$1;
    public int label;
    public final /* synthetic */ nu.veldezo.event_core.feature.push.PushMessageService this$0;

    public LivePassingPushContinuation(nu.veldezo.event_core.feature.push.PushMessageService pushMessageService, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // Marks the sign bit of label so that saveLivePassing, re-entered with this continuation,
        // can tell a resume from a new call.
        this.label |= Integer.MIN_VALUE;
        int i = nu.veldezo.event_core.feature.push.PushMessageService.REQUEST_CODE;
        return this.this$0.saveLivePassing(null, this);
    }
}
