/*
 * Reads the event id for the event detail bottom sheet from its navigation bundle. It wraps the id
 * in a value object that is compared and hashed by that id only.
 */
package app.event;

import android.os.Bundle;

public final class EventDetailBottomSheetFragmentArgs implements androidx.navigation.NavArgs {
    public final long eventId;

    public EventDetailBottomSheetFragmentArgs(long eventId) {
        this.eventId = eventId;
    }

    public static final EventDetailBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any value is read; a null bundle fails here with a
        // NullPointerException.
        bundle.setClassLoader(EventDetailBottomSheetFragmentArgs.class.getClassLoader());
        // The id has no default, so a bundle without the id key is rejected here instead of being
        // read as 0.
        if (!bundle.containsKey("id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return new EventDetailBottomSheetFragmentArgs(bundle.getLong("id"));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.eventId == ((EventDetailBottomSheetFragmentArgs) obj).eventId;
    }

    public final int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public final String toString() {
        return "EventDetailBottomSheetFragmentArgs(id=" + this.eventId + ")";
    }
}
