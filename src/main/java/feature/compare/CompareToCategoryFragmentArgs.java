/*
 * Carries the two navigation arguments of a compare screen, a race id and a selected participant
 * id, and rebuilds them from a Bundle. fromBundle is the entry point and fails fast when either
 * key is missing. equals, hashCode and toString treat the pair as a plain value.
 */
package feature.compare;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import text.StringBuilders;

public final class CompareToCategoryFragmentArgs implements NavArgs {
    public final long raceId;
    public final long selectedParticipantId;

    /**
     * Takes the participant id first and the race id second, the reverse of the field order, so
     * callers must not swap them.
     */
    public CompareToCategoryFragmentArgs(long selectedParticipantId, long raceId) {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    public static final CompareToCategoryFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so the bundle unparcels with this app's classes.
        bundle.setClassLoader(CompareToCategoryFragmentArgs.class.getClassLoader());
        // Presence is checked explicitly because getLong returns 0 for an absent key, which would
        // otherwise pass silently as an id.
        if (!bundle.containsKey("selectedParticipantId")) {
            throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
        }
        long selectedParticipantId = bundle.getLong("selectedParticipantId");
        if (!bundle.containsKey("raceId")) {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        return new CompareToCategoryFragmentArgs(selectedParticipantId, bundle.getLong("raceId"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompareToCategoryFragmentArgs)) {
            return false;
        }
        CompareToCategoryFragmentArgs compareToCategoryFragmentArgs = (CompareToCategoryFragmentArgs) obj;
        return this.selectedParticipantId == compareToCategoryFragmentArgs.selectedParticipantId && this.raceId == compareToCategoryFragmentArgs.raceId;
    }

    @Override
    public final int hashCode() {
        // Example: raceId 5 and selectedParticipantId 2 give 5 + 2 * 31 = 67.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.selectedParticipantId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CompareToCategoryFragmentArgs(selectedParticipantId=");
        builder.append(this.selectedParticipantId);
        builder.append(", raceId=");
        return StringBuilders.appendAndBuild(this.raceId, ")", builder);
    }
}
