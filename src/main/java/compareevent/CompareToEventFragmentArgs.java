package compareevent;

import android.os.Bundle;

/**
 * Navigation arguments for the compare-to-event screen; both ids are required, so construction from a
 * bundle fails rather than falling back to a default.
 */
public final class CompareToEventFragmentArgs implements androidx.navigation.NavArgs {

    public final long selectedParticipantId;
    public final long raceId;

    public CompareToEventFragmentArgs(long selectedParticipantId, long raceId)  {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    /**
     * Converts the given Bundle to an instance of [CompareToEventFragmentArgs].
     */
    public static final CompareToEventFragmentArgs fromBundle(Bundle bundle) {

        long selectedParticipantId;
        // The class loader is set before any key is read so the bundle can unparcel its contents
        // with this app's classes.
        bundle.setClassLoader(CompareToEventFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("selectedParticipantId")) {
            // No default exists for this key, so a missing value throws instead of silently
            // becoming 0.
            throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
        } else {
            selectedParticipantId = bundle.getLong("selectedParticipantId");
        }

        long raceId;
        if (!bundle.containsKey("raceId")) {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        } else {
            raceId = bundle.getLong("raceId");
        }

        return new CompareToEventFragmentArgs(selectedParticipantId, raceId);
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompareToEventFragmentArgs)) {
            return false;
        } else {
            CompareToEventFragmentArgs args = (CompareToEventFragmentArgs)other;
            if (this.selectedParticipantId != args.selectedParticipantId) {
                return false;
            } else {
                return this.raceId == args.raceId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping the two ids gives a different hash, matching equals, which
        // compares them field by field.
        return (Long.hashCode(this.selectedParticipantId) * 31 + Long.hashCode(this.raceId));
    }

    @Override
    public final String toString() {
        return "CompareToEventFragmentArgs(selectedParticipantId=" + this.selectedParticipantId + ", raceId=" + this.raceId + ")";
    }
}
