/*
 * Navigation direction that carries a participant id and a race id. getArguments packs both into a
 * new Bundle under the keys "participantId" and "raceId", and getActionId gives the fixed action
 * resource that leads from the participant detail bottom sheet. equals and hashCode use both ids,
 * so two directions to the same participant and race compare equal.
 */
package participant.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class ActionToTracxPlus implements NavDirections {
    public final long participantId;
    public final long raceId;

    public ActionToTracxPlus(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("participantId", this.participantId);
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_participantDetailBottomSheetFragment_to_tracxPlus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToTracxPlus)) {
            return false;
        }
        ActionToTracxPlus actionToTracxPlus = (ActionToTracxPlus) obj;
        return this.participantId == actionToTracxPlus.participantId && this.raceId == actionToTracxPlus.raceId;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the usual 31 multiplier; e.g. participantId 2 and raceId 5
        // give 2*31 + 5 = 67.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is longer than this class's own name.
        StringBuilder sb = new StringBuilder("ActionParticipantDetailBottomSheetFragmentToTracxPlus(participantId=");
        sb.append(this.participantId);
        sb.append(", raceId=");
        // The helper gets raceId, the closing parenthesis and the builder to finish the text.
        return StringBuilders.appendWithSuffix(this.raceId, ")", sb);
    }
}
