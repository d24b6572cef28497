/*
 * Callbacks for the race-detail bottom sheet, chosen by mode. Mode 0 swaps the progress indicator
 * and the list for a loading flag. Mode 1 flattens the groups into the adapter list. Mode 2
 * toggles a group in the view model's expanded groups. Any other mode returns the chosen Poi as a
 * fragment result and navigates up.
 */
package kg

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Poi
import app.race.SelectableItem
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

class RaceDetailActions(
    private val fragment: RaceDetailBottomSheetFragment,
    private val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val loading = value as Boolean
                fragment.binding.progressIndicator.isVisible = loading
                fragment.binding.recyclerView.isVisible = !loading
            }

            1 -> {
                val items = value as List<SelectableItem<*>>
                // Expanded groups are followed by their points of interest
                fragment.adapter.submitList(buildList<SelectableItem<*>> {
                    for (item in items) {
                        add(item)
                        if (item.isSelected) {
                            // A selected item must wrap a PoiGroup, or this cast throws.
                            addAll((item.item as PoiGroup).pois)
                        }
                    }
                })
            }

            2 -> {
                val group = value as PoiGroup
                val expandedGroups = fragment.viewModel.expandedGroups
                val groups = expandedGroups.value.toMutableList()
                // PoiGroup is a data class, so any group with an equal icon, name and pois counts
                // as the same group. One that is present is removed, and one that is absent is
                // appended.
                if (groups.any { it == group }) {
                    groups.remove(group)
                } else {
                    groups.add(group)
                }
                // A fresh list is assigned rather than the old one being changed in place.
                expandedGroups.value = groups
            }

            else -> {
                val poi = value as Poi
                // The request and bundle keys must match those used by the listener that reads the
                // selected point. Poi must be a type a Bundle can hold, or bundleOf throws.
                fragment.setFragmentResult(
                    "request_selected_poi",
                    bundleOf("key_selected_poi" to poi)
                )
                // The result is set before navigating up, so it is already waiting when the
                // previous screen resumes.
                fragment.navController.navigateUp()
            }
        }
    }
}
