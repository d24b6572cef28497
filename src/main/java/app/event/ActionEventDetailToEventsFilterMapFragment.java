/*
 * Navigation directions from the event detail bottom sheet to the events filter map for one event.
 * Only the event id varies: the filter preset is always null and focus is never requested. So the
 * bundle, equality, hash and text form all depend on the id alone.
 */
package app.event;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import java.io.Serializable;

import nu.veldezo.event_core.data.model.EventFilterPreset;

public final class ActionEventDetailToEventsFilterMapFragment implements NavDirections {
    public final long eventId;

    public ActionEventDetailToEventsFilterMapFragment(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_eventDetailBottomSheetFragment_to_eventsFilterMapFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The null preset goes under whichever bundle type EventFilterPreset supports. If the type
        // is neither Parcelable nor Serializable, the filterPreset key is left out entirely.
        if (Parcelable.class.isAssignableFrom(EventFilterPreset.class)) {
            bundle.putParcelable("filterPreset", null);
        } else if (Serializable.class.isAssignableFrom(EventFilterPreset.class)) {
            bundle.putSerializable("filterPreset", null);
        }
        bundle.putLong("eventId", this.eventId);
        bundle.putBoolean("requestFocus", false);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionEventDetailToEventsFilterMapFragment actionEventDetailToEventsFilterMapFragment = (ActionEventDetailToEventsFilterMapFragment) obj;
            return this.eventId == actionEventDetailToEventsFilterMapFragment.eventId;
        }
        return true;
    }

    public final int hashCode() {
        // Adds the hash of the fixed false flag (1237) to 31 times the id hash. For eventId 5 this
        // gives 5 * 31 + 1237 = 1392.
        return Boolean.hashCode(false) + (Long.hashCode(this.eventId) * 31);
    }

    public final String toString() {
        return "ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(filterPreset=null, eventId=" + this.eventId + ", requestFocus=false)";
    }
}
