/*
 * Describes the navigation step to the participant detail bottom sheet for one participant.
 * getActionId picks the global action, getArguments copies participantId into a new Bundle, and
 * equals, hashCode and toString all depend on that id alone, so two actions built from the same
 * participant are interchangeable.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class ParticipantDetailBottomSheetAction implements NavDirections {
    public final long participantId;

    public ParticipantDetailBottomSheetAction(long participantId) {
        this.participantId = participantId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored as a long under "participantId", and the sheet must read it with the same key and
        // type.
        bundle.putLong("participantId", this.participantId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_participantDetailBottomSheetFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantDetailBottomSheetAction) || this.participantId != ((ParticipantDetailBottomSheetAction) obj).participantId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the two 32-bit halves of the id, so participantId 9 hashes to 9.
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalParticipantDetailBottomSheetFragment(participantId=");
        return StringBuilders.appendLongAndSuffix(this.participantId, ")", sb);
    }
}
