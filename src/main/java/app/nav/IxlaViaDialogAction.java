/*
 * Describes the navigation step to the Ixla via dialog for one participant. participantId is the
 * only field: getArguments puts it in a new Bundle, and equals, hashCode and toString depend on it
 * alone.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class IxlaViaDialogAction implements NavDirections {
    public final long participantId;

    public IxlaViaDialogAction(long participantId) {
        this.participantId = participantId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored as a long under "participantId", which the dialog must read with the same key and
        // type.
        bundle.putLong("participantId", this.participantId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_ixlaViaDialogFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxlaViaDialogAction) || this.participantId != ((IxlaViaDialogAction) obj).participantId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the upper and lower 32 bits; participantId 3 hashes to 3, in step
        // with equals.
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalIxlaViaDialogFragment(participantId=");
        return StringBuilders.appendLongAndSuffix(this.participantId, ")", sb);
    }
}
