/*
 * Navigation action that carries a participant id and a race id to the race replay destination.
 * getActionId names the action resource, and getArguments packs both ids into a Bundle. Equality
 * and hashing compare both ids, so two actions for the same pair are interchangeable.
 */
package app.chart;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import androidx.navigation.NavDirections;

import text.StringBuilders;

public final class ActionCompareToRaceReplay implements NavDirections {
    public final long participantId;
    public final long raceId;

    public ActionCompareToRaceReplay(long j, long j2) {
        this.participantId = j;
        this.raceId = j2;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key names are what the receiving destination looks up, so renaming one here breaks
        // that lookup.
        bundle.putLong("participantId", this.participantId);
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_compare_to_raceReplay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionCompareToRaceReplay)) {
            return false;
        }
        ActionCompareToRaceReplay actionCompareToRaceReplay = (ActionCompareToRaceReplay) obj;
        if (this.participantId == actionCompareToRaceReplay.participantId && this.raceId == actionCompareToRaceReplay.raceId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(participantId) + hash(raceId). For participantId 1 and raceId 2,
        // Long.hashCode gives 1 and 2, so the result is 33.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionCompareToRaceReplay(participantId=");
        sb.append(this.participantId);
        sb.append(", raceId=");
        return StringBuilders.appendAndFinish(this.raceId, ")", sb);
    }
}
