/*
 * Describes the navigation step to the tracking screen. It carries a participant id, a race id and
 * whether it was opened from a tile. getArguments puts all three into a fresh Bundle, and equals
 * and hashCode use all three, so actions differing in any one field count as different.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import app.hash.ValueHelpers;

public final class TrackingAction implements NavDirections {
    public final boolean isFromTile;
    public final long participantId;
    public final long raceId;

    /**
     * The parameter order is participantId, raceId, isFromTile; swapping the two longs still
     * compiles but targets the wrong race or participant.
     */
    public TrackingAction(long participantId, long raceId, boolean isFromTile) {
        this.participantId = participantId;
        this.raceId = raceId;
        this.isFromTile = isFromTile;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("participantId", this.participantId);
        bundle.putLong("raceId", this.raceId);
        // All three keys must match what the tracking destination reads; a missing key leaves the
        // destination without that value.
        bundle.putBoolean("isFromTile", this.isFromTile);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_tracking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingAction)) {
            return false;
        }
        TrackingAction trackingAction = (TrackingAction) obj;
        // Fields are compared in order and the first mismatch returns false, so all three must
        // match for equality.
        if (this.participantId != trackingAction.participantId) {
            return false;
        }
        if (this.raceId != trackingAction.raceId) {
            return false;
        }
        if (this.isFromTile != trackingAction.isFromTile) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The participant hash is multiplied by 31, then combined with 31 and raceId by
        // ValueHelpers.hashCombineLong, so both ids feed the result.
        int hashCombineLong = ValueHelpers.hashCombineLong(Long.hashCode(this.participantId) * 31, 31, this.raceId);
        // The flag's Boolean.hashCode, 1231 for true or 1237 for false, is added last, so tile and
        // non-tile actions differ in hash.
        return Boolean.hashCode(this.isFromTile) + hashCombineLong;
    }

    @Override
    public final String toString() {
        return "ActionGlobalTracking(participantId=" + this.participantId + ", raceId=" + this.raceId + ", isFromTile=" + this.isFromTile + ")";
    }
}
