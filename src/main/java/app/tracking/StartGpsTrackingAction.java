/*
 * Handles a request to start GPS tracking from the tracking map. It logs an analytics event, reads
 * the current participant and race from the map view model and, when both exist and the race has a
 * timing loop, launches the tracking coroutine in the view model's scope. Fragment methods for the
 * restart dialog and for removing location updates are wrapped as functions so the coroutine can
 * call back into the fragment.
 */
package app.tracking;

import app.eventfilter.RoleSelectionTracker;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class StartGpsTrackingAction implements kotlin.jvm.functions.Function0 {
    public final boolean confirmed;
    public final TrackingMapFragment fragment;

    public StartGpsTrackingAction(TrackingMapFragment trackingMapFragment, boolean z) {
        this.confirmed = z;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final Object invoke() {
        MapViewModel mapViewModel = this.fragment.getSecondaryViewModel();
        Function0<Unit> showRestartRaceDialog = () -> { this.fragment.showRestartRaceDialog(); return Unit.INSTANCE; };
        Function0<Unit> removeLocationUpdates = () -> { this.fragment.removeLocationUpdates(); return Unit.INSTANCE; };
        TrackingCallback trackingCallback = new TrackingCallback(this.fragment, 19);
        RoleSelectionTracker analyticsTracker = mapViewModel.getRoleSelectionTracker();
        // Logged on every invocation before any check, so a click is counted even when tracking
        // then does not start.
        AnalyticsEvent event = new AnalyticsEvent("live_tracking_click_gps_start", new app.analytics.event.AnalyticsEvent((Long) null, 3));
        analyticsTracker.getSender().track(event);
        Participant participant = (Participant) mapViewModel.getParticipant().getValue();
        if (participant != null) {
            Race race = (Race) mapViewModel.getRace().getValue();
            if (race != null) {
                // Only the first timeline is used; an empty list gives null and nothing is
                // launched.
                TimingLoop timingLoop = (TimingLoop) kotlin.collections.CollectionsKt.firstOrNull(race.getTimelines());
                if (timingLoop != null) {
                    // Running in viewModelScope ties the coroutine to the view model, so it is
                    // cancelled when the view model is cleared; confirmed is passed on unchanged.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GpsTrackingCoroutineKt.gpsTrackingCoroutine(mapViewModel, participant, race, timingLoop, removeLocationUpdates, this.confirmed, showRestartRaceDialog, trackingCallback, continuation));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
