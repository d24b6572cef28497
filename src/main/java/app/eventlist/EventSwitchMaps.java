/*
 * Builds two lookup tables once, when the class loads, that turn an enum constant's ordinal into a
 * small case number. Header types map SPORTS, TODAY, UPCOMING and FINISHED to 1 through 4, and
 * event categories map TODAY, UPCOMING and FINISHED to 1 through 3. A switch can index a table by
 * ordinal and branch on the number it finds.
 */
package app.eventlist;

import nu.veldezo.event_core.data.model.EventCategory;
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType;

public abstract class EventSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$events_overview$model$EventsOverviewHeaderType;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$EventCategory;

    static {
        // The table is sized by the enum's constant count, so every ordinal is a valid index, and
        // any constant not listed below keeps 0, which matches no case number.
        int[] headerTypes = new int[EventsOverviewHeaderType.values().length];
        // Each store has its own try so that a constant missing from the enum at run time throws
        // NoSuchFieldError, is skipped, and does not block the stores after it.
        try {
            headerTypes[EventsOverviewHeaderType.SPORTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headerTypes[EventsOverviewHeaderType.TODAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headerTypes[EventsOverviewHeaderType.UPCOMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            headerTypes[EventsOverviewHeaderType.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$events_overview$model$EventsOverviewHeaderType = headerTypes;
        int[] categories = new int[EventCategory.values().length];
        try {
            categories[EventCategory.TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[EventCategory.UPCOMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[EventCategory.FINISHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$EventCategory = categories;
    }
}
