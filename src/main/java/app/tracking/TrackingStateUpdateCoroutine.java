package app.tracking;

import java.time.ZonedDateTime;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;
import androidx.lifecycle.ViewModelKt;

/**
 * Two-argument coroutine that starts the follow-up work for a new GPS state on the view model.
 */
public final class TrackingStateUpdateCoroutine extends jc.j_2 implements rc.n_2 {
    public final GpsState state;
    public final MapViewModel viewModel;

    public TrackingStateUpdateCoroutine(GpsState gpsState, MapViewModel mapViewModel, hc.d_2 continuation) {
        super(2, continuation);
        this.state = gpsState;
        this.viewModel = mapViewModel;
    }

    @Override
    public final hc.d_2 create( Object obj,  hc.d_2 continuation) {
        // Each launch gets a fresh instance that holds the same state and view model.
        return new TrackingStateUpdateCoroutine(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        return ((TrackingStateUpdateCoroutine) create((Ad.z_2) obj, (hc.d_2) obj2)).invokeSuspend(dc.p_2.a);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This body has no suspension point; it only throws if the incoming result carries a
        // failure.
        x8.b_2.E(obj);
        GpsState gpsState = this.state;
        MapViewModel mapViewModel = this.viewModel;
        dc.p_2 unit;
        if (gpsState instanceof RaceInitialState) {
            ZonedDateTime zonedDateTime = ((RaceInitialState) gpsState).race.start;
            // The initial state starts a countdown to the race start. The job is stored so later
            // states can replace it.
            mapViewModel.trackingJob = Ad.B_2.A(ViewModelKt.getViewModelScope(mapViewModel), null, null, new CountdownEmitter(zonedDateTime, mapViewModel, null), 3);
            unit = dc.p_2.a;
        } else if (gpsState instanceof StartedState) {
            Participant participant2 = ((StartedState) gpsState).participant;
            // Started and paused states both launch progress tracking for the participant.
            mapViewModel.trackingJob = Ad.B_2.A(ViewModelKt.getViewModelScope(mapViewModel), null, null, new ParticipantProgressCoroutine(mapViewModel, participant2, null), 3);
            unit = dc.p_2.a;
        } else if (gpsState instanceof PausedState) {
            PausedState pausedState = (PausedState) gpsState;
            Participant participant = pausedState.participant;
            mapViewModel.trackingJob = Ad.B_2.A(ViewModelKt.getViewModelScope(mapViewModel), null, null, new ParticipantProgressCoroutine(mapViewModel, participant, null), 3);
            unit = dc.p_2.a;
        } else if (gpsState instanceof ParticipantFinishedState) {
            ParticipantFinishedState participantFinishedState = (ParticipantFinishedState) gpsState;
            Participant participant2 = participantFinishedState.participant;
            // A finished participant gets one final progress value posted and no job. Any job
            // already stored is not touched here.
            mapViewModel.trackingProgress.k(new Finished(Participant.formatFinishTime(participant2), Participant.calculateProgress(participant2, null, 3)));
            unit = dc.p_2.a;
        } else {
            // Other states start nothing.
            unit = dc.p_2.a;
        }
        return unit;
    }
}
