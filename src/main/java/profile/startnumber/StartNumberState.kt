package profile.startnumber

import nu.veldezo.event_core.data.model.Participant

/**
 * The state of the start number the profile links to a participant, as the start-number step of
 * the profile setup shows it.
 */
sealed class StartNumberState

/** No start number checked yet. */
object StartNumberIdleState : StartNumberState()

/** The start number belongs to this participant and is linked to the profile. */
data class LinkedState(val participant: Participant) : StartNumberState()

/** The start number was taken but could not be validated yet. */
object StartNumberNotValidatedState : StartNumberState()

/** The check failed with this HTTP status code (409: already claimed, 422: invalid). */
data class StartNumberErrorState(val code: Int) : StartNumberState()

/** The start number was unlinked from the profile. */
object StartNumberUnlinkedState : StartNumberState()
