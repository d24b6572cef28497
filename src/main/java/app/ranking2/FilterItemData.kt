/*
 * One filter option paired with its chosen value, which is null when nothing is selected.
 */
package app.ranking2

import nu.veldezo.event_core.data.model.FilterOption

data class FilterItemData(
    val filterOption: FilterOption,
    val filterValue: String?
)
