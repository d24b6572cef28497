/*
 * Continuation object for suspending and resuming PushMessageService.buildActionIntent. It saves
 * an int, a NotificationAction, the resumed result and the state label.
 */
package app.push;

import nu.veldezo.event_core.data.model.NotificationAction;

public final class NotificationActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public NotificationAction L$0;
    public Object result;
    public int label;
    public final /* synthetic */ nu.veldezo.event_core.feature.push.PushMessageService this$0;

    public NotificationActionContinuation(nu.veldezo.event_core.feature.push.PushMessageService pushMessageService, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is how the re-entered buildActionIntent recognises this
        // continuation as resuming rather than starting over.
        this.label |= Integer.MIN_VALUE;
        int i = nu.veldezo.event_core.feature.push.PushMessageService.REQUEST_CODE;
        return this.this$0.buildActionIntent(0, null, null, this);
    }
}
