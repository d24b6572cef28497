/*
 * Typed arguments for the compare screen, holding a participant id and a race id. fromBundle
 * rebuilds them from a navigation Bundle and rejects a Bundle that lacks either key. Equality,
 * hashing and the text form treat the pair as one value.
 */
package app.chart;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import text.StringBuilders;

public final class CompareFragmentArgs implements NavArgs {
    public final long participantId;
    public final long raceId;

    public CompareFragmentArgs(long j, long j2) {
        this.participantId = j;
        this.raceId = j2;
    }

    public static final CompareFragmentArgs fromBundle(Bundle bundle) {
        long j;
        // The class loader is set before any read so the Bundle can unpack its contents with this
        // app's classes.
        bundle.setClassLoader(CompareFragmentArgs.class.getClassLoader());
        // Presence is checked first because getLong returns 0 for an absent key, which would pass
        // silently as an id. participantId is checked before raceId, so a Bundle missing both
        // reports participantId.
        if (!bundle.containsKey("participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        long j2 = bundle.getLong("participantId");
        if (bundle.containsKey("raceId")) {
            j = bundle.getLong("raceId");
        } else {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        return new CompareFragmentArgs(j2, j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompareFragmentArgs)) {
            return false;
        }
        CompareFragmentArgs compareFragmentArgs = (CompareFragmentArgs) obj;
        if (this.participantId == compareFragmentArgs.participantId && this.raceId == compareFragmentArgs.raceId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as the navigation action: 31 * hash(participantId) + hash(raceId).
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompareFragmentArgs(participantId=");
        sb.append(this.participantId);
        sb.append(", raceId=");
        return StringBuilders.appendAndFinish(this.raceId, ")", sb);
    }
}
