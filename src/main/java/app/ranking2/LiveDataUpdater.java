/*
 * A single Function1 whose mode picks how an incoming value is written to the held
 * MutableLiveData. Some modes replace a null input or null field with an empty map, an empty list
 * or a new EventFilter, some derive a Boolean, and others pass the value straight through. Every
 * branch calls setValue and returns Unit, and LiveData's setValue must run on the main thread.
 */
package app.ranking2;

import androidx.lifecycle.MutableLiveData;

import app.event.model.AnonymousSettings;
import app.event.model.EventFilter;
import app.event.model.FavouriteEventsCache;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

import kotlin.jvm.functions.Function1;

public final class LiveDataUpdater implements Function1 {
    public final int mode;
    public final MutableLiveData liveData;

    public LiveDataUpdater(MutableLiveData liveData, int i) {
        this.mode = i;
        this.liveData = liveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    RankingFilter rankingFilter = (RankingFilter) obj;
                    Map parameters;
                    // A null filter and a filter with null parameters both publish an empty map,
                    // so observers never receive null from this mode.
                    if (rankingFilter == null || (parameters = rankingFilter.getParameters()) == null) {
                        parameters = MapsKt.emptyMap();
                    }
                    this.liveData.setValue(parameters);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
                    List events;
                    // The same fallback applies to favourites: a null cache or a null event list
                    // becomes an empty list.
                    if (favouriteEventsCache == null || (events = favouriteEventsCache.getEvents()) == null) {
                        events = CollectionsKt.emptyList();
                    }
                    this.liveData.setValue(events);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Publishes whether the list is empty; unlike modes 0 and 1 there is no null
                    // fallback, so a null list throws here.
                    Boolean isEmpty = ((List) obj).isEmpty();
                    this.liveData.setValue(isEmpty);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Profile profile = (Profile) obj;
                    this.liveData.setValue(profile);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AnonymousSettings settings = (AnonymousSettings) obj;
                    this.liveData.setValue(settings);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Emits the value once, then clears it.
                    MutableLiveData target = this.liveData;
                    // Observers active at this moment get the value; the following null means an
                    // observer that attaches later sees null instead of the old value.
                    target.setValue(obj);
                    target.setValue(null);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Boolean value = (Boolean) obj;
                    MutableLiveData target = this.liveData;
                    // Same emit-then-clear as mode 5, but the input is cast to Boolean first.
                    target.setValue(value);
                    target.setValue(null);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    List list = (List) obj;
                    this.liveData.setValue(list);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // True for any non-null Long, including 0, and false only for null.
                    Boolean hasValue = (Long) obj != null;
                    this.liveData.setValue(hasValue);
                    return Unit.INSTANCE;
                }
            // Any mode not listed above, including negative values or values above 8, lands here
            // and replaces a null filter with a new EventFilter.
            default:
                {
                    EventFilter eventFilter = (EventFilter) obj;
                    EventFilter value = eventFilter == null ? new EventFilter() : eventFilter;
                    this.liveData.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
