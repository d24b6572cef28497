/*
 * Coroutine body that asks the view model's map controller to animate a marker with the captured
 * animation data. invoke builds a fresh instance on each call, runs it straight away and returns
 * Unit.
 */
package app.tracking;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import map.MarkerAnimationData;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PurchasedItemCollectionCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarkerAnimationData $animationData;
    public final ParticipantViewModel this$0;

    public PurchasedItemCollectionCallback(ParticipantViewModel participantViewModel, MarkerAnimationData markerAnimationData, Continuation continuation) {
        super(2, continuation);
        this.this$0 = participantViewModel;
        this.$animationData = markerAnimationData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the captured view model and animation data carry
        // over.
        return new PurchasedItemCollectionCallback(this.this$0, this.$animationData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PurchasedItemCollectionCallback purchasedItemCollectionCallback = (PurchasedItemCollectionCallback) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result is dropped, and invokeSuspend itself always returns Unit.
        purchasedItemCollectionCallback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resume before the controller is called.
        ResultKt.throwOnFailure(obj);
        this.this$0.mapController.animateMarker(this.$animationData);
        return Unit.INSTANCE;
    }
}
