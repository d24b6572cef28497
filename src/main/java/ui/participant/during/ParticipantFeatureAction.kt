/*
 * Function objects that take an untyped argument, cast it to the type they expect and act on it
 * with a captured, possibly null participant. The three filter actions share the same test, and a
 * cast to the wrong type throws ClassCastException.
 */
package ui.participant.during

import android.view.View
import android.widget.TextView
import app.event.model.ParticipantMultiSportStats
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

// Function objects used by the participant detail screens, each capturing the participant it works with.
class ParticipantFeatureAction(
    private val participant: Participant?,
) : (Any?) -> Any {
    override fun invoke(iv: Any?): Any {
        val view = iv as EventProfileStateButton
        // The profile state is set only for a known participant, but loading is switched off
        // either way.
        participant?.let { view.setProfileState(it) }
        view.setLoading(false)
        return Unit
    }
}

class ParticipantStatsAction(
    private val participant: Participant?,
) : (Any?) -> Any {
    override fun invoke(iv: Any?): Any {
        val after = iv as ParticipantMultiSportStats?
        val stats = after?.stats ?: emptyList()
        // Missing stats give an empty list, and a missing race state defaults to BEFORE.
        return Pair(stats, participant?.state?.raceState ?: RaceState.BEFORE)
    }
}

class ParticipantFollowingAction(
    private val participant: Participant?,
) : (Any?) -> Any {
    override fun invoke(iv: Any?): Any {
        val view = iv as TextView
        view.visibility =
            if (participant!!.isFollowing) View.GONE else View.VISIBLE
        return Unit
    }
}

class ParticipantGenderFilterAction(
    private val participant: Participant?,
) : (Any?) -> Any {
    override fun invoke(iv: Any?): Any {
        // True only when a participant is captured and its id equals the argument's; with no
        // participant the argument is never cast, because && short-circuits.
        return participant != null &&
            (iv as Participant).id == participant.id
    }
}

class ParticipantStartFilterAction(
    private val participant: Participant?,
) : (Any?) -> Any {
    override fun invoke(iv: Any?): Any {
        return participant != null &&
            (iv as Participant).id == participant.id
    }
}

class ParticipantPositionFilterAction(
    private val participant: Participant?,
) : (Any?) -> Any {
    override fun invoke(iv: Any?): Any {
        return participant != null &&
            (iv as Participant).id == participant.id
    }
}
