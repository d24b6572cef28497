package app.event.model

import nu.veldezo.event_core.data.model.Race

/**
 * Pairs a race with its selection state for display in a list.
 */
data class SelectableRace(
    /**
     * The race to select.
     */
    val race: Race,

    /**
     * Whether the race is selected.
     */
    val selected: Boolean,
)
