/*
 * Handles three race list events, chosen by kind. It can toggle a date in the view model's
 * selected dates. It can report a picked race to the parent fragment and close the sheet. It can
 * also turn grouped race dates into the adapter's flat list.
 */
package app.race

import androidx.core.os.bundleOf
import java.time.LocalDate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment

class RaceListCallbacks(
    val fragment: RaceListBottomSheetFragment,
    val kind: Int,// 0: date click, 1: race click, else: new race dates to show
) : Function1<Any?,Unit> {
    override fun invoke(input: Any?) {
        when(this.kind){
            0 -> {
                val date =input as LocalDate
                val viewModel = fragment.viewModel
                val mutableLiveData = viewModel.refreshTrigger
                val selectedDates = mutableLiveData.value.toMutableList()
                // a clicked date is toggled in the selection
                if (selectedDates.any { it == date }) {
                    selectedDates.remove(date)
                }else{
                    selectedDates.add(date)
                }
                mutableLiveData.value = selectedDates
            }
            1 -> {
                val race =input as Race
                // The parent fragment manager delivers the race id to the listener registered for
                // the request key.
                val bundle = bundleOf("key_selected_race" to race.id)
                fragment.parentFragmentManager
                    .setFragmentResult("request_selected_race", bundle)
                fragment.permissions.value.navigateUp()
            }
            else -> {
                // Each selected RaceDate expands into its header and its races; e.g. [A selected
                // with races r1 r2, B] gives [A, r1, r2, B]. A null date adds no header, so its
                // races stand alone.
                val items =input as List<SelectableItem<*>>
                val adapter = fragment.adapter
                adapter.submitList(
                    buildList<SelectableItem<*>> {
                        for(entry in items)
                        {
                            val raceDate = (entry.item as RaceDate)
                            val selected = entry.isSelected
                            raceDate.date?.let{add(SelectableItem(it,selected))}
                            if(selected) {
                                addAll((entry.item as RaceDate).races)
                            }
                        }
                    }
                )
            }
        }
    }
}
