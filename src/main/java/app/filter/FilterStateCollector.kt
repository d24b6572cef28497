/*
 * Saves the view model's current filter through its repository, then passes selectedFilters to
 * ColorResolver.trigger; does nothing while no filter is set.
 */
package app.filter

import app.util.ColorResolver

class FilterStateCollector(
    val viewModel: EventFilterViewModel
) {

    suspend fun collect() {
        viewModel.currentFilter.value?.let {
            viewModel.eventFilterRepository.saveEventFilter(it)
            ColorResolver.trigger(viewModel.selectedFilters)
        }
    }
}
