/*
 * Implements one untyped callback whose behaviour is chosen by the type integer fixed at
 * construction: set the refresh spinner, open a participant, rebuild the race list, show search
 * results, reload, or select a race. Types 0, 2, 3 and the default branch cast the payload with
 * as, so a payload of another type throws ClassCastException. Type 1 returns quietly on anything
 * that is not a Participant, and type 4 ignores the payload.
 */
package participants.ui

import app.event.model.SelectableRace
import app.geojson.FeatureCollectionGeometry
import app.race.ui.ContextUtils
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class FindParticipantsActions(private val fragment: FindParticipantsFragment, private val type: Int) : Function1<Any?, Unit>{

    override fun invoke(p1: Any?) {
        fragment.run{
            when (type) {
                0 -> {
                    binding.srlRefresh.isRefreshing = p1 as Boolean
                }

                1 -> {
                    if (p1 !is Participant) return

                    ContextUtils.openParticipant(lifecycleHelper, p1.trackingKey)
                }

                2 -> {
                    val races = p1 as List<SelectableRace>

                    participantAdapter.submitList(buildList{
                        // Placeholder race at the top, selected when no race in the list is
                        val noneSelected = !races.any { it.selected }

                        // Uses id -1, an empty name and zero distance. For example, races [A
                        // unselected, B selected] give noneSelected false and the list
                        // [placeholder, A, B]. An empty races list makes any return false, so the
                        // placeholder is selected.
                        val race = Race(
                            -1L,
                            "",
                            ZonedDateTime.now(),
                            0.0,
                            RaceState.BEFORE,
                            Sport.UNKNOWN,
                            RaceStartType.GUNTIME,
                            RaceStats(),
                            FeatureCollectionGeometry(emptyList<Any>()),
                        )

                        add(SelectableRace(race, noneSelected))
                        addAll(races)
                    }) { binding.participants.scrollToPosition(0) }
                }

                3 -> {
                    val participants = p1 as List<Participant>

                    // True only when pagination, its links and the next link are all non-null;
                    // pagination is null before any page has loaded, so this is then false.
                    val hasNextPage = viewModel.pagination?.links?.next != null
                    searchResultAdapter.submitParticipants(participants, hasNextPage)
                }

                4 -> {
                    viewModel.reload()
                }

                else -> {
                    // Any type other than 0 to 4 stores the race's id as the selected one; passing
                    // the placeholder from type 2 would set it to -1.
                    val race = p1 as Race
                    viewModel.selectedRaceId.value = race.id
                }
            }
        }
    }

}
