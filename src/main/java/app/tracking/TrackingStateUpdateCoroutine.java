/*
 * Reacts to a new GpsState by choosing what the map view model should run next. A race still in
 * its initial state starts a countdown from the race start time, a started or paused participant
 * starts the progress coroutine, and a finished participant gets a one-off Finished value posted
 * to trackingProgress. The started jobs are launched in the view model's scope and stored in
 * trackingJob, and the body itself never suspends and returns Unit.
 */
package app.tracking;

import java.time.ZonedDateTime;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TrackingStateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GpsState state;
    public final MapViewModel viewModel;

    public TrackingStateUpdateCoroutine(GpsState gpsState, MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = gpsState;
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create( Object obj,  kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance carrying the same state and view model, since SuspendLambda
        // instances hold per-run state.
        return new TrackingStateUpdateCoroutine(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        // Builds a fresh instance, then runs its body at once with Unit as the resume value.
        return ((TrackingStateUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before doing any work.
        kotlin.ResultKt.throwOnFailure(obj);
        GpsState gpsState = this.state;
        MapViewModel mapViewModel = this.viewModel;
        kotlin.Unit unit;
        if (gpsState instanceof RaceInitialState) {
            ZonedDateTime zonedDateTime = ((RaceInitialState) gpsState).getRace().getStart();
            // The new job replaces whatever reference trackingJob held.
            mapViewModel.trackingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownEmitter(zonedDateTime, mapViewModel, null));
            unit = kotlin.Unit.INSTANCE;
        } else if (gpsState instanceof StartedState) {
            Participant participant2 = ((StartedState) gpsState).getParticipant();
            mapViewModel.trackingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParticipantProgressCoroutine(mapViewModel, participant2, null));
            unit = kotlin.Unit.INSTANCE;
        } else if (gpsState instanceof PausedState) {
            PausedState pausedState = (PausedState) gpsState;
            Participant participant = pausedState.getParticipant();
            // A paused state is handled exactly like a started one, using the paused state's
            // participant.
            mapViewModel.trackingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParticipantProgressCoroutine(mapViewModel, participant, null));
            unit = kotlin.Unit.INSTANCE;
        } else if (gpsState instanceof ParticipantFinishedState) {
            ParticipantFinishedState participantFinishedState = (ParticipantFinishedState) gpsState;
            Participant participant2 = participantFinishedState.getParticipant();
            // postValue hands the Finished value to LiveData observers on the main thread;
            // progress is computed from the participant's own start.
            mapViewModel.trackingProgress.postValue(new Finished(participant2.formatFinishTime(), participant2.calculateProgress(participant2.getStart())));
            unit = kotlin.Unit.INSTANCE;
        } else {
            // Any other state leaves trackingJob and trackingProgress untouched.
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
