/*
 * A two-argument suspending lambda that, given a coroutine scope, launches the
 * participant-tracking enable coroutine in that scope with the stored delay. create copies the
 * helper and delay into a new instance and keeps the scope in L$0. invoke chains create and
 * invokeSuspend, so each call runs on its own instance.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.dispatch2.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LaunchSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $delayMillis;
    /**
     * The CoroutineScope passed to create; invokeSuspend casts it back, so it must be a scope.
     */
    public Object L$0;
    public final LiveTrackingSyncHelper this$0;

    public LaunchSyncContinuation(LiveTrackingSyncHelper liveTrackingSyncHelper, long delayMillis, Continuation continuation) {
        super(2, continuation);
        this.this$0 = liveTrackingSyncHelper;
        this.$delayMillis = delayMillis;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LaunchSyncContinuation launchSyncContinuation = new LaunchSyncContinuation(this.this$0, this.$delayMillis, continuation);
        launchSyncContinuation.L$0 = scope;
        return launchSyncContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchSyncContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The launched coroutine gets the same helper and delay, and the launch result is returned
        // as this lambda's result.
        return CoroutineLauncher.launch$default((CoroutineScope) this.L$0, null, null, new EnableParticipantTrackingCoroutine(this.this$0, this.$delayMillis, null), 3);
    }
}
