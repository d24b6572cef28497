/*
 * Carries the navigation arguments for the pin code follow screen: a required participant id and
 * an optional showQRButton flag that defaults to true. fromBundle rebuilds them from a Bundle.
 * Equality covers both fields, while hashing and the text use only the participant id.
 */
package app.pincode2;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import text.StringBuilders;


public final class FollowPinCodeFragmentArgs implements NavArgs {
    public final long participantId;
    // Optional argument; the scan button shows unless the caller turns it off.
    public final boolean showQRButton;

    public FollowPinCodeFragmentArgs(long participantId) {
        this(participantId, true);
    }

    public FollowPinCodeFragmentArgs(long participantId, boolean showQRButton) {
        this.participantId = participantId;
        this.showQRButton = showQRButton;
    }

    public static final FollowPinCodeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FollowPinCodeFragmentArgs.class.getClassLoader());
        // A missing participantId throws IllegalArgumentException, while a missing showQRButton
        // falls back to true, matching the one-argument constructor.
        if(!bundle.containsKey("participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        return new FollowPinCodeFragmentArgs(bundle.getLong("participantId"), bundle.getBoolean("showQRButton", true));
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if (other instanceof FollowPinCodeFragmentArgs && this.showQRButton != ((FollowPinCodeFragmentArgs)other).showQRButton) {
            return false;
        }
        return other instanceof FollowPinCodeFragmentArgs ? this.participantId == ((FollowPinCodeFragmentArgs)other).participantId : false;
    }

    @Override
    public final int hashCode() {
        // Hashing only participantId stays consistent with equals, since equal args always share
        // that id; args that differ only in showQRButton simply collide.
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendLong(this.participantId, ")", new StringBuilder("FollowPinCodeFragmentArgs(participantId="));
    }
}
