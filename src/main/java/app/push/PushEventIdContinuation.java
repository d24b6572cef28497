/*
 * Continuation object for PushMessageService.loadEvent. It keeps a long, a PushMessageService
 * reference, the resumed result and the state label across a suspension.
 */
package app.push;

import nu.veldezo.event_core.feature.push.PushMessageService;

public final class PushEventIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public PushMessageService L$0;
    public Object L$1;
    public int label;
    public final /* synthetic */ PushMessageService this$0;

    public PushEventIdContinuation(PushMessageService pushMessageService, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // The sign bit on label lets the re-entered loadEvent know it is being resumed with this
        // object.
        this.label |= Integer.MIN_VALUE;
        int i = PushMessageService.REQUEST_CODE;
        return this.this$0.loadEvent(0L, this);
    }
}
