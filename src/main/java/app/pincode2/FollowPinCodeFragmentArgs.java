package app.pincode2;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import text.StringBuilders;


public final class FollowPinCodeFragmentArgs implements NavArgs {
    public final long participantId;

    public FollowPinCodeFragmentArgs(long participantId) {
        this.participantId = participantId;
    }

    /**
     * Throws when participantId is absent because the argument has no default value.
     */
    public static final FollowPinCodeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FollowPinCodeFragmentArgs.class.getClassLoader());
        if(!bundle.containsKey("participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        // The key is known to be present here, so getLong returns the stored value and not its
        // fallback of 0.
        return new FollowPinCodeFragmentArgs(bundle.getLong("participantId"));
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof FollowPinCodeFragmentArgs ? this.participantId == ((FollowPinCodeFragmentArgs)other).participantId : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendLong(this.participantId, ")", new StringBuilder("FollowPinCodeFragmentArgs(participantId="));
    }
}
