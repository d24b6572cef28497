package app.eventlist;

import navigation.ActivityScope;

import android.view.View;

import app.race.ui.ContextUtils;

import navdirections.NavDirectionsFactory;

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment;

import reflect.KProperty;

/**
 * One listener class serves two buttons, picked by mode, so each fragment can share it.
 */
public final class EventsOverviewClickListener implements View.OnClickListener {
    public final int mode;
    public final EventsOverviewFragment fragment;

    public EventsOverviewClickListener(EventsOverviewFragment eventsOverviewFragment, int i) {
        mode = i;
        fragment = eventsOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventsOverviewFragment eventsOverviewFragment = this.fragment;
        // Both modes navigate; they differ only in the option passed to the directions.
        switch (mode) {
            case 0:
                {
                    KProperty[] delegatedProperties = EventsOverviewFragment.$$delegatedProperties;
                    // The navigation scope is read lazily from the fragment's delegate at click
                    // time, not when the listener is built.
                    ContextUtils.navigate((ActivityScope) eventsOverviewFragment.navArgs$delegate.getValue(), NavDirectionsFactory.create(null, 6));
                    return;
                }
            default:
                {
                    KProperty[] delegatedProperties = EventsOverviewFragment.$$delegatedProperties;
                    ContextUtils.navigate((ActivityScope) eventsOverviewFragment.navArgs$delegate.getValue(), NavDirectionsFactory.create(null, 3));
                    return;
                }
        }
    }
}
