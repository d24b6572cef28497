/*
 * Pairs a preset with whether it is the currently selected one.
 */
package eventfilter

import nu.veldezo.event_core.data.model.EventFilterPreset

data class SelectableEventFilterPreset(
    val preset: EventFilterPreset, val isSelected: Boolean
)
