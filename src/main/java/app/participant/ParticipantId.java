/*
 * Immutable wrapper around a long participant value whose equality, hash code and text form depend
 * only on that value.
 */
package app.participant;

import text.StringBuilders;

public final class ParticipantId {
    public final long value;

    public ParticipantId(final long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ParticipantId(value=");
        return StringBuilders.appendAndBuild(this.value, ")", sb);
    }

    @Override
    public final boolean equals(final Object other) {
        return other instanceof ParticipantId && this.value == ((ParticipantId)other).value;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, as equals requires.
        return Long.hashCode(this.value);
    }

}
