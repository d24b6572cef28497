/*
 * Collects the seven event filter presets into a fresh list on each call, in a fixed order: all,
 * recent, upcoming, finished, live, today, month.
 */
package app.event.model;

import nu.veldezo.event_core.data.model.AllFilterPreset;
import nu.veldezo.event_core.data.model.FinishedFilterPreset;
import nu.veldezo.event_core.data.model.LiveFilterPreset;
import nu.veldezo.event_core.data.model.MonthFilterPreset;
import nu.veldezo.event_core.data.model.RecentFilterPreset;
import nu.veldezo.event_core.data.model.TodayFilterPreset;
import nu.veldezo.event_core.data.model.UpcomingFilterPreset;

import java.util.List;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.data.model.EventFilterPreset;

public final class ModelRegistry {
    public static List<EventFilterPreset> getModelTypes() {
        List<EventFilterPreset> types = CollectionsKt.createListBuilder();
        types.add(AllFilterPreset.all);
        types.add(RecentFilterPreset.recent);
        types.add(UpcomingFilterPreset.upcoming);
        types.add(FinishedFilterPreset.finished);
        types.add(LiveFilterPreset.live);
        types.add(TodayFilterPreset.today);
        types.add(MonthFilterPreset.month);
        // build finalizes the Kotlin list builder, so the returned list is read-only and a later
        // add on it fails; callers that need to change it must copy it first.
        return CollectionsKt.build(types);
    }
}
