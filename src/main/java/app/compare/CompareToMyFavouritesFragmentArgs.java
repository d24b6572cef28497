/*
 * Carries the two navigation arguments of the compare-to-favourites screen, a participant id and a
 * race id, and rebuilds them from a Bundle with fromBundle. Both keys are required, so a Bundle
 * lacking either one fails at once instead of yielding a default. equals, hashCode and toString
 * compare, hash and print the object by these two ids.
 */
package app.compare;

import android.os.Bundle;

public final class CompareToMyFavouritesFragmentArgs implements androidx.navigation.NavArgs {

    public final long selectedParticipantId;
    public final long raceId;

    public CompareToMyFavouritesFragmentArgs(long selectedParticipantId, long raceId)  {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    /**
     * Converts the given Bundle to an instance of [CompareToMyFavouritesFragmentArgs].
     */
    public static final CompareToMyFavouritesFragmentArgs fromBundle(Bundle bundle) {

        long selectedParticipantId;
        // Set before any read so values in the Bundle are unparcelled with this class's loader.
        bundle.setClassLoader(CompareToMyFavouritesFragmentArgs.class.getClassLoader());
        // A missing key throws rather than defaulting, and raceId below follows the same rule; a
        // present key is read with getLong.
        if (!bundle.containsKey("selectedParticipantId")) {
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

        return new CompareToMyFavouritesFragmentArgs(selectedParticipantId, raceId);
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompareToMyFavouritesFragmentArgs)) {
            return false;
        } else {
            CompareToMyFavouritesFragmentArgs args = (CompareToMyFavouritesFragmentArgs)other;
            if (this.selectedParticipantId != args.selectedParticipantId) {
                return false;
            } else {
                return this.raceId == args.raceId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the ids as participantHash*31 + raceHash; for ids 1 and 2 that is 1*31 + 2 =
        // 33.
        return (Long.hashCode(this.selectedParticipantId) * 31 + Long.hashCode(this.raceId));
    }

    @Override
    public final String toString() {
        return "CompareToMyFavouritesFragmentArgs(selectedParticipantId=" + this.selectedParticipantId + ", raceId=" + this.raceId + ")";
    }
}
