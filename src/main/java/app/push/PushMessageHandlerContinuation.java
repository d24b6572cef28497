/*
 * Continuation object for PushMessageService.handleSilentPush, storing only the resumed result and
 * the state label.
 */
package app.push;

public final class PushMessageHandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public int label;
    public final /* synthetic */ nu.veldezo.event_core.feature.push.PushMessageService this$0;

    public PushMessageHandlerContinuation(nu.veldezo.event_core.feature.push.PushMessageService pushMessageService, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the sign bit of label before re-entering handleSilentPush, which marks the call as
        // a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        return nu.veldezo.event_core.feature.push.PushMessageService.handleSilentPush(this.this$0, null, null, this);
    }
}
