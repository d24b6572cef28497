/*
 * Navigation arguments holding one required participantId, read from either a Bundle or a
 * SavedStateHandle. Both readers throw IllegalArgumentException when the key is absent. The handle
 * path also rejects a stored null, because the value must become a primitive long. equals and
 * hashCode use only participantId.
 */
package participant.detail;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import text.StringBuilders;

public final class ParticipantDetailFragmentArgs implements NavArgs {
    public final long participantId;

    public ParticipantDetailFragmentArgs(long participantId) {
        this.participantId = participantId;
    }

    public static final ParticipantDetailFragmentArgs fromBundle(Bundle bundle) {
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(ParticipantDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        // getLong would quietly return 0 for a missing key, which is why containsKey is checked
        // first.
        long participantId = bundle.getLong("participantId");
        return new ParticipantDetailFragmentArgs(participantId);
    }

    /** The same rule as {@link #fromBundle}: participantId is required. */
    public static final ParticipantDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        if (!savedStateHandle.contains("participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        // The value is read as a boxed Long because the handle can hold null under a key that
        // exists.
        Long participantId = savedStateHandle.get("participantId");
        if (participantId == null) {
            throw new IllegalArgumentException("Argument \"participantId\" of type long does not support null values");
        }
        // Unboxing into the long parameter happens here, and the null check above keeps it from
        // throwing NullPointerException.
        return new ParticipantDetailFragmentArgs(participantId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantDetailFragmentArgs)) {
            return false;
        }
        return this.participantId == ((ParticipantDetailFragmentArgs) obj).participantId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the two 32-bit halves; e.g. participantId 5 hashes to 5.
        return Long.hashCode(this.participantId);
    }

    @Override
    public final String toString() {
        // The printed label uses a longer name than this class, so searching logs for the class
        // name will not find it.
        StringBuilder sb = new StringBuilder("ParticipantDetailBottomSheetFragmentArgs(participantId=");
        return StringBuilders.appendWithSuffix(this.participantId, ")", sb);
    }
}
