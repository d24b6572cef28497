/*
 * Describes the navigation step to the event detail bottom sheet. It carries one event id, which
 * getArguments sends under the generic key "id", and which alone decides equals, hashCode and
 * toString.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class EventDetailBottomSheetAction implements NavDirections {
    public final long eventId;

    public EventDetailBottomSheetAction(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is "id", not "eventId", so the destination must read "id".
        bundle.putLong("id", this.eventId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_eventDetailBottomSheetFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDetailBottomSheetAction) || this.eventId != ((EventDetailBottomSheetAction) obj).eventId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the high and low 32-bit halves; eventId 7 hashes to 7, matching
        // equals, which compares only eventId.
        return Long.hashCode(this.eventId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalEventDetailBottomSheetFragment(id=");
        return StringBuilders.appendLongAndSuffix(this.eventId, ")", sb);
    }
}
