/*
 * Reacts to bottom sheet slides and state changes for one of five owners chosen by $r8$classId:
 * route map, dialog, tracking map, replay full screen or events filter map. Sliding keeps map
 * padding in step with the sheet for the last two. Hiding resets the route refresh request or
 * tracking selection, or cancels the dialog. The replay owner gets its expanded and hidden states
 * published to a flow.
 */
package app.ui.compose;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.replay2.ReplayStateHolder;

import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment;
import nu.veldezo.event_core.feature.route.RouteMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * 0 route map, 1 dialog, 2 tracking map, 3 replay full screen; any other value means the
     * events filter map.
     */
    public final int $r8$classId;
    /**
     * It must be the type that the id selects, since both callbacks cast it and a mismatch throws
     * ClassCastException.
     */
    public final Object this$0;

    public BottomSheetStateListener(int i, Object obj) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    private final void onSheetCollapsed(View view) {}

    private final void onSheetHidden(View view) {}

    private final void onSheetShown(View view) {}

    private final void onSheetStateChanged(int i, View view) {}

    @Override
    public final void onSlide(View view, float slideOffset) {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            // Owners 0 to 2 ignore sliding and react only to state changes.
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                RaceReplayFullScreenFragment raceReplayFullScreenFragment = (RaceReplayFullScreenFragment) obj;
                // The height comes from the replay content layout rather than the sheet view,
                // while y comes from the moving sheet; the measured height is 0 until that layout
                // has been measured.
                int replaySheetHeight = raceReplayFullScreenFragment.getBinding().contentState.getRoot().getMeasuredHeight();
                float replaySheetY = view.getY();
                raceReplayFullScreenFragment.adjustMapPadding(replaySheetHeight, replaySheetY);
                return;
            default:
                EventsFilterMapFragment eventsFilterMapFragment = (EventsFilterMapFragment) obj;
                // Here the height is the filter sheet's own measured height, passed to a static
                // helper that takes the fragment first.
                int filterSheetHeight = eventsFilterMapFragment.getBinding().bottomSheet.getMeasuredHeight();
                float filterSheetY = view.getY();
                EventsFilterMapFragment.updateMapPadding(eventsFilterMapFragment, filterSheetHeight, filterSheetY);
                return;
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        switch (this.$r8$classId) {
            case 0:
                // 5 is BottomSheetBehavior.STATE_HIDDEN; other states are ignored.
                if (i == 5) {
                    RouteMapFragment routeMapFragment = (RouteMapFragment) this.this$0;
                    // While race_detail is the selected tab the refresh request is left as is;
                    // otherwise its value is reset to null.
                    if (routeMapFragment.getBinding().bottomNavigation.getSelectedItemId() != R.id.race_detail) {
                        routeMapFragment.getViewModel().getRefreshRequests().setValue(null);
                    }
                    return;
                }
                return;
            case 1:
                if (i == 5) {
                    ((BottomSheetDialog) this.this$0).cancel();
                    return;
                }
                return;
            case 2:
                if (i == 5) {
                    TrackingMapFragment trackingMapFragment = (TrackingMapFragment) this.this$0;
                    int selectedItemId = trackingMapFragment.getBinding().bottomNav.getSelectedItemId();
                    // The tracking selection is cleared only when race_detail isn't the selected
                    // tab.
                    if (selectedItemId != R.id.race_detail) {
                        trackingMapFragment.getTrackingViewModel().setSelection(null);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // 3 is STATE_EXPANDED; dragging, settling and collapsed states never reach the
                // flow from this listener.
                if (i == 3 || i == 5) {
                    RaceReplayFullScreenFragment raceReplayFullScreenFragment = (RaceReplayFullScreenFragment) this.this$0;
                    ReplayStateHolder value = raceReplayFullScreenFragment.getMapViewModel();
                    Integer newState = Integer.valueOf(i);
                    MutableStateFlow<Integer> stateFlow = value.getState();
                    // Throws NullPointerException if getState() returned null, before any value is
                    // written.
                    stateFlow.getClass();
                    // Replaces the stored state with the new one; passing null as the expected
                    // value skips any compare check (StateFlowImpl's value setter does just that).
                    stateFlow.setValue(newState);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
