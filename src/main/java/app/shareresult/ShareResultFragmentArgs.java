/*
 * Typed navigation arguments for the share-result screen, carrying one participantId. fromBundle
 * reads the id from a Bundle and rejects a missing key. equals, hashCode and toString all depend
 * only on that id.
 */
package app.shareresult;

import android.os.Bundle;
import app.hash.ValueHelpers;
import androidx.navigation.NavArgs;
import text.StringBuilders;

public final class ShareResultFragmentArgs implements NavArgs {

    public final long participantId;

    public ShareResultFragmentArgs(long participantId) {
        this.participantId = participantId;
    }

    public static final ShareResultFragmentArgs fromBundle(Bundle bundle) {
        // Bundle.getLong returns 0 for an absent key, so this explicit key check keeps a missing
        // argument from silently becoming participant 0.
        if (!ValueHelpers.hasBundleKey(bundle, "bundle",
                ShareResultFragmentArgs.class, "participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        return new ShareResultFragmentArgs(bundle.getLong("participantId"));
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareResultFragmentArgs)) {
            return false;
        }
        return this.participantId == ((ShareResultFragmentArgs) o).participantId;
    }

    public final int hashCode() {
        // Long.hashCode keeps the hash consistent with equals, which compares only participantId.
        return Long.hashCode(this.participantId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(
                "ShareResultFragmentArgs(participantId=");
        // Passes the prefix builder, the id and a closing parenthesis to
        // StringBuilders.appendAndBuild.
        return StringBuilders.appendAndBuild(this.participantId, ")", sb);
    }
}
