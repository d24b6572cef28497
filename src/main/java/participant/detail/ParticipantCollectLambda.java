/*
 * Suspend lambda that, run in a CoroutineScope, passes one MapItem to the view model's mapItemFlow
 * through its b method. create copies the view model and item into a new instance bound to the
 * given continuation. invoke builds that instance and runs its invokeSuspend at once.
 * invokeSuspend does the work in one pass with no suspension point.
 */
package participant.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import map.MapItem;

public final class ParticipantCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParticipantDetailViewModel this$0;
    public final MapItem mapItem;

    public ParticipantCollectLambda(ParticipantDetailViewModel viewModel, MapItem mapItem, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.mapItem = mapItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParticipantCollectLambda(this.this$0, this.mapItem, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ParticipantCollectLambda participantCollectLambda = (ParticipantCollectLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invoke does not read invokeSuspend's return and always gives Unit. Since invokeSuspend
        // here always returns Unit, the two agree.
        participantCollectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries an exception, it is rethrown before mapItemFlow is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        this.this$0.mapItemFlow.b(this.mapItem);
        return Unit.INSTANCE;
    }
}
