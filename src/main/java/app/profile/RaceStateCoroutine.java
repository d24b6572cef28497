/*
 * Runs a coroutine body that refreshes the profile and then sets up or clears the activity list
 * according to the race state captured at construction. create copies the view model and the state
 * into a fresh instance for each launch, and invoke runs that instance's body at once with Unit.
 * The body makes no suspending calls and returns Unit.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;


import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dispatch2.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.RaceState;

public final class RaceStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProfileViewModel viewModel;
    /**
     * The state is fixed per instance, and create hands it unchanged to each new coroutine.
     */
    public final RaceState raceState;

    public RaceStateCoroutine(ProfileViewModel viewModel, RaceState raceState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.raceState = raceState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RaceStateCoroutine(this.viewModel, this.raceState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RaceStateCoroutine raceStateCoroutine = (RaceStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        raceStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        // The profile is refreshed first in every state, before the activity branch runs.
        this.viewModel.refreshProfile();
        // Activities are only loaded while or after the race runs.
        if (this.raceState == RaceState.DURING || this.raceState == RaceState.AFTER) {
            ProfileViewModel profileViewModel = this.viewModel;
            ProfileActivitiesKt.initActivities(profileViewModel);
        } else {
            // Storing an empty list instead of skipping the update replaces any activities the
            // view model already holds.
            this.viewModel.getActivities().setValue(EmptyList.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
