/*
 * Describes the navigation step to the follow pin-code screen for one participant. The
 * participantId is the only state; getArguments copies it into a new Bundle, and equals and
 * hashCode both use it, so actions with equal ids are interchangeable.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class FollowPinCodeAction implements NavDirections {
    public final long participantId;

    public FollowPinCodeAction(long participantId) {
        this.participantId = participantId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored as a long under "participantId"; the receiving side must read it as a long with
        // that key.
        bundle.putLong("participantId", this.participantId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_followPinCodeFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowPinCodeAction) || this.participantId != ((FollowPinCodeAction) obj).participantId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the two 32-bit halves, so participantId 42 hashes to 42.
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalFollowPinCodeFragment(participantId=");
        return StringBuilders.appendLongAndSuffix(this.participantId, ")", sb);
    }
}
