/*
 * Navigation directions from the event detail bottom sheet to the timeline. They carry only the
 * event id, which alone decides equality, hash and text form.
 */
package app.event;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ActionEventDetailToTimeline implements NavDirections {
    public final long eventId;

    public ActionEventDetailToTimeline(long j) {
        this.eventId = j;
    }

    @Override
    public final int getActionId() {
        return R.id.action_eventDetailBottomSheetFragment_to_timeline;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key here is event_id, not the eventId used by the filter map directions, so whoever
        // reads these arguments has to use this exact spelling.
        bundle.putLong("event_id", this.eventId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.eventId == ((ActionEventDetailToTimeline) obj).eventId;
    }

    public final int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public final String toString() {
        return "ActionEventDetailBottomSheetFragmentToTimeline(eventId=" + this.eventId + ")";
    }
}
