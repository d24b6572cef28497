package app.event;

import D2.H_2;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Navigation action to the timeline, passing the event id under "event_id", not "id" as the detail
 * sheet arguments do.
 */
public final class ActionEventDetailToTimeline implements H_2 {
    public final long eventId;

    public ActionEventDetailToTimeline(long j) {
        this.eventId = j;
    }

    @Override // D2.H_2
    public final int b() {
        return R.id.action_eventDetailBottomSheetFragment_to_timeline;
    }

    @Override // D2.H_2
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // The key must match the name the timeline destination reads, or the id is lost.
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
