/*
 * Navigation arguments carrying two long ids, a selected participant and a race. fromBundle
 * rebuilds them from a Bundle in which both keys are required, and equals, hashCode and toString
 * treat the pair as a value.
 */
package app.race.args;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import app.hash.ValueHelpers;

public final class CompareToTracxFragmentArgs implements NavArgs {

    public final long selectedParticipantId;

    public final long raceId;

    public CompareToTracxFragmentArgs(long selectedParticipantId, long raceId) {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    public static final CompareToTracxFragmentArgs fromBundle(Bundle bundle) {
        // The participant key is checked first, through ValueHelpers, so a bundle missing both
        // keys reports selectedParticipantId; raceId is checked with containsKey.
        if (ValueHelpers.hasBundleKey(bundle, "bundle", CompareToTracxFragmentArgs.class, "selectedParticipantId")) {
            long j = bundle.getLong("selectedParticipantId");
            if (bundle.containsKey("raceId")) {
                return new CompareToTracxFragmentArgs(j, bundle.getLong("raceId"));
            }
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompareToTracxFragmentArgs)) {
            return false;
        }
        CompareToTracxFragmentArgs compareToTracxFragmentArgs = (CompareToTracxFragmentArgs) obj;
        // Compares both ids by value; instances of other classes, and null, are never equal.
        return this.selectedParticipantId == compareToTracxFragmentArgs.selectedParticipantId && this.raceId == compareToTracxFragmentArgs.raceId;
    }

    public final int hashCode() {
        long participant = this.selectedParticipantId;
        // Each id is folded to an int by XOR of its high and low halves, as Long.hashCode does;
        // ids 1 and 2 give 1 * 31 + 2 = 33.
        int result = ((int) (participant ^ (participant >>> 32))) * 31;
        long race = this.raceId;
        return ((int) ((race >>> 32) ^ race)) + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompareToTracxFragmentArgs(selectedParticipantId=");
        sb.append(this.selectedParticipantId);
        sb.append(", raceId=");
        sb.append(this.raceId);
        sb.append(")");
        return sb.toString();
    }
}
