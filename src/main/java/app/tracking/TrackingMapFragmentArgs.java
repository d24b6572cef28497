/*
 * Holds the tracking map screen's navigation arguments, a participant id, a race id and whether
 * the screen was opened from a tile, and rebuilds them from a Bundle. Every key is optional:
 * fromBundle substitutes -1 for a missing id and false for a missing flag, so an absent id shows
 * up as -1. equals, hashCode and toString cover all three fields.
 */
package app.tracking;

import android.os.Bundle;

public final class TrackingMapFragmentArgs implements androidx.navigation.NavArgs {

    public final long participantId;
    public final long raceId;
    public final boolean isFromTile;

    public TrackingMapFragmentArgs(long participantId, long raceId, boolean isFromTile) {
        this.participantId = participantId;
        this.raceId = raceId;
        this.isFromTile = isFromTile;
    }

    /**
     * Converts the given Bundle to an instance of [TrackingMapFragmentArgs].
     */
    public static final TrackingMapFragmentArgs fromBundle(Bundle bundle) {
        // Set first so any parcelled values are read with this class's loader.
        bundle.setClassLoader(TrackingMapFragmentArgs.class.getClassLoader());
        long participantId;
        if (bundle.containsKey("participantId")) {
            participantId = bundle.getLong("participantId");
        } else {
            // Default when the key is absent; a caller passing -1 explicitly cannot be told apart
            // from one passing nothing, and raceId below works the same way.
            participantId = -1L;
        }

        long raceId;
        if (bundle.containsKey("raceId")) {
            raceId = bundle.getLong("raceId");
        } else {
            raceId = -1L;
        }

        boolean isFromTile;
        if (bundle.containsKey("isFromTile")) {
            isFromTile = bundle.getBoolean("isFromTile");
        } else {
            // An absent flag counts as not opened from a tile.
            isFromTile = false;
        }

        return new TrackingMapFragmentArgs(participantId, raceId, isFromTile);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackingMapFragmentArgs)) {
            return false;
        } else {
            TrackingMapFragmentArgs trackingMapFragmentArgs = (TrackingMapFragmentArgs) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.participantId != trackingMapFragmentArgs.participantId) {
                return false;
            } else if (this.raceId != trackingMapFragmentArgs.raceId) {
                return false;
            } else {
                return this.isFromTile == trackingMapFragmentArgs.isFromTile;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Equals (participantHash*31 + raceHash)*31 + flagHash; participant 1, race 2 and flag
        // false give (31 + 2)*31 + 1237 = 2260, since Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(this.isFromTile) + ((Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31)) * 31);
    }


    @Override
    public final String toString() {
        long participantId = this.participantId;
        long raceId = this.raceId;
        boolean isFromTile = this.isFromTile;
        StringBuilder stringBuilder = new StringBuilder("TrackingMapFragmentArgs(participantId=");
        stringBuilder.append(participantId);
        stringBuilder.append(", raceId=");
        stringBuilder.append(raceId);
        stringBuilder.append(", isFromTile=");
        stringBuilder.append(isFromTile);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
