/*
 * Routes filter-sheet events by callbackId. Ids 0 and 2 call initListener.close(), id 1 turns an
 * EventFilter into the adapter's rows, and any other id posts the filter to the view model's
 * currentFilter.
 */
package app.filter

import androidx.core.view.isInvisible

import app.event.model.EventFilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class EventFilterCallback(private val fragment: EventFilterBottomSheetFragment, private val callbackId: Int) :
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (callbackId) {
            0 -> fragment.initListener.close()

            1 -> {
                val filter = value as EventFilter
                // The button is made invisible rather than gone, so it keeps its layout space. It
                // shows only when hasAnyFilter() is true.
                fragment.binding.clearFiltersButton.isInvisible = !filter.hasAnyFilter()
                val adapter = fragment.adapter
                val items = ArrayList<EventFilterItem<*>>()
                // The rows are ordered sport, date, country (only when hasCountries), distance,
                // state, with each key appearing once.
                items.add(EventFilterItem(EventFilterKey.SPORT, filter.sport))
                items.add(EventFilterItem(EventFilterKey.DATE, filter.date))
                if (adapter.hasCountries) {
                    items.add(EventFilterItem(EventFilterKey.COUNTRY, filter.country))
                }
                items.add(EventFilterItem(EventFilterKey.DISTANCE, filter.distance))
                items.add(EventFilterItem(EventFilterKey.STATE, filter.state))
                // On the first load, expand every section that already has a value
                if (adapter.currentList.isEmpty()) {
                    for (item in items) {
                        if (item.value != null) {
                            adapter.expandedKeys.add(item.key)
                        }
                    }
                }
                // The filter is stored before submitList so that rows bound from this list copy
                // the new filter and not the previous one.
                adapter.filter = filter
                adapter.submitList(items)
            }

            2 -> fragment.initListener.close()

            else -> fragment.viewModel.currentFilter.postValue(value as EventFilter)
        }
    }
}
