package app.tracking;

import app.analytics.AnalyticsTracker;
import app.event.AnalyticsEvent;
import app.event.EventParams;
import app.reference.FragmentMethodReference;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Click handler for starting GPS tracking. The confirmed flag is passed into the tracking
 * coroutine.
 */
public final class StartGpsTrackingAction implements kotlin.jvm.functions.Function0 {
    public final boolean confirmed;
    public final TrackingMapFragment fragment;

    public StartGpsTrackingAction(TrackingMapFragment trackingMapFragment, boolean z) {
        this.confirmed = z;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final Object invoke() {
        xc.u[] delegatedProperties = TrackingMapFragment.delegatedProperties;
        MapViewModel mapViewModel = this.fragment.getSecondaryViewModel();
        // The dialog and location callbacks are wrapped as references to fragment methods, so the
        // coroutine can call them without holding the fragment directly.
        FragmentMethodReference showRestartRaceDialog = new FragmentMethodReference(0, this.fragment, TrackingMapFragment.class, "showRestartRaceDialog", "showRestartRaceDialog()V", 0, 28);
        FragmentMethodReference removeLocationUpdates = new FragmentMethodReference(0, this.fragment, TrackingMapFragment.class, "removeLocationUpdates", "removeLocationUpdates()V", 0, 29);
        TrackingCallback trackingCallback = new TrackingCallback(this.fragment, 19);
        AnalyticsTracker analyticsTracker = mapViewModel.analyticsTracker;
        AnalyticsEvent event = new AnalyticsEvent("live_tracking_click_gps_start", new EventParams(null, 3));
        // The click is tracked first, even when tracking cannot start.
        analyticsTracker.client.track(event);
        Participant participant = (Participant) mapViewModel.participant.d();
        // Tracking starts only if a participant and a race are both loaded and the race's timeline
        // gives a non-null loop; otherwise the click does nothing more.
        if (participant != null) {
            Race race = (Race) mapViewModel.race.d();
            if (race != null) {
                TimingLoop timingLoop = (TimingLoop) ec.q_2.m0(race.getTimelines());
                if (timingLoop != null) {
                    // The job is launched in the view model's scope, so it belongs to the view
                    // model rather than to the fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GpsTrackingCoroutine(mapViewModel, participant, race, timingLoop, removeLocationUpdates, this.confirmed, showRestartRaceDialog, trackingCallback, null));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
