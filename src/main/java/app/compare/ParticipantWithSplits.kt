/*
 * Bundles a participant with its splits and a colour, so two instances compare by value.
 */
package app.compare

import nu.veldezo.event_core.data.model.Participant

class ParticipantWithSplits(
    @JvmField val color: Int,
    @JvmField val splits: List<*>,
    @JvmField val participant: Participant
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantWithSplits) return false
        if (participant != other.participant) return false
        if (splits != other.splits) return false
        return color == other.color
    }

    /**
     * Uses the same three fields as equals, so equal instances hash alike: ((participant * 31) +
     * splits) * 31 + color, and an Int's hashCode is its own value.
     */
    override fun hashCode(): Int {
        var result = participant.hashCode()
        result = result * 31 + splits.hashCode()
        return result * 31 + color.hashCode()
    }

    override fun toString(): String =
        "ParticipantWithSplits(participant=$participant, splits=$splits, color=$color)"
}
