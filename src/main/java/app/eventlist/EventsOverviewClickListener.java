/*
 * Handles clicks on the events overview screen by reading the fragment's navigator value as a
 * NavController and navigating with an EventsFilterMapAction. The action's flag is false when mode
 * is 0 and true for any other mode.
 */
package app.eventlist;

import androidx.navigation.NavController;

import android.view.View;

import app.race.ui.ContextUtils;

import app.nav.EventsFilterMapAction;

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment;


public final class EventsOverviewClickListener implements View.OnClickListener {
    public final int mode;
    public final EventsOverviewFragment fragment;

    /**
     * The fragment comes first and the mode second, the reverse of the field order.
     */
    public EventsOverviewClickListener(EventsOverviewFragment eventsOverviewFragment, int i) {
        mode = i;
        fragment = eventsOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventsOverviewFragment eventsOverviewFragment = this.fragment;
        // Both modes navigate; they differ only in the option passed to the directions.
        switch (mode) {
            // Only 0 passes false; every other mode value, not just 1, falls to the default branch
            // and passes true.
            case 0:
                {
                    ContextUtils.navigate((NavController) eventsOverviewFragment.getNavigator().getValue(), new EventsFilterMapAction(null, false));
                    return;
                }
            default:
                {
                    ContextUtils.navigate((NavController) eventsOverviewFragment.getNavigator().getValue(), new EventsFilterMapAction(null, true));
                    return;
                }
        }
    }
}
