/*
 * Describes the navigation step to the share-result screen for one participant. The participantId
 * is the whole state: getArguments puts it into a fresh Bundle, and equals, hashCode and toString
 * are all derived from it, so equal ids mean equal actions.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class ShareResultAction implements NavDirections {
    public final long participantId;

    public ShareResultAction(long participantId) {
        this.participantId = participantId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored as a long under "participantId"; the screen must read it back with that key and
        // type.
        bundle.putLong("participantId", this.participantId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_shareResultFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareResultAction) || this.participantId != ((ShareResultAction) obj).participantId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the upper and lower 32 bits; participantId 12 hashes to 12.
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalShareResultFragment(participantId=");
        return StringBuilders.appendLongAndSuffix(this.participantId, ")", sb);
    }
}
