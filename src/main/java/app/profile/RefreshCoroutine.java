/*
 * Runs a coroutine body that refreshes the profile and then loads participants for the stored view
 * model. create builds a new instance bound to the same view model for each launch, and invoke
 * runs it at once with Unit as the resume value. The body makes no suspending calls and returns
 * Unit.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProfileViewModel viewModel;

    public RefreshCoroutine(ProfileViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered as the resume value, so neither refresh step runs after
        // an error.
        ResultKt.throwOnFailure(obj);
        // The profile refresh is started before participants are loaded, in that fixed order.
        this.viewModel.refreshProfile();
        this.viewModel.loadParticipants();
        return Unit.INSTANCE;
    }
}
