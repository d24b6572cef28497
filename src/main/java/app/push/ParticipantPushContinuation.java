/*
 * Continuation object for PushMessageService.buildIntentForMessage. Across suspensions it saves an
 * int, the RemoteMessage, a Participant and a Long, plus the resumed result and the state label.
 */
package app.push;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantPushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public com.google.firebase.messaging.RemoteMessage L$0;
    public Participant L$1;
    public Long L$2;
    public Object L$3;
    public int label;
    public final /* synthetic */ nu.veldezo.event_core.feature.push.PushMessageService this$0;

    public ParticipantPushContinuation(nu.veldezo.event_core.feature.push.PushMessageService pushMessageService, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$3 = obj;
        // The sign bit on label tells buildIntentForMessage, called again with this object, that
        // it is resuming a suspended run.
        this.label |= Integer.MIN_VALUE;
        return nu.veldezo.event_core.feature.push.PushMessageService.buildIntentForMessage(this.this$0, null, null, this);
    }
}
