/*
 * Acts as one function-typed callback whose type code decides what a value means for the search
 * screen. Code 0 sets the query, 1 opens a tapped participant, 2 sets the refreshing spinner, and
 * any other code submits a list of results.
 */
package participants.ui

import app.ui2.UiHelpers
import app.race.ui.ContextUtils
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

internal class SearchParticipantsCallback<in T>(
    val fragment: SearchParticipantsFragment,
    private val type: Int
) : (T) -> Unit {
    override fun invoke(value: T) {
        // Branches 0, 2 and else cast the value, so a value of the wrong kind throws
        // ClassCastException.
        when (type) {
            0 -> {
                fragment.run {
                    viewModel.queryLiveData.value = value as String
                }
            }
            1 -> {
                fragment.run {
                    // The keyboard is hidden on every call, but only a Participant value opens a
                    // participant.
                    UiHelpers.hideKeyboard(fragment, binding.searchEdit.windowToken)
                    if (value is Participant) {
                        ContextUtils.openParticipant(lifecycleHelper, value.trackingKey)
                    }
                }
            }
            2 -> {
                fragment.run {
                    binding.srlRefresh.isRefreshing = value as Boolean
                }
            }
            else -> {
                fragment.run {
                    // A next link in the pagination means more pages exist, so a load-more row is
                    // appended.
                    val hasMore = viewModel.pagination?.links?.next != null
                    searchAdapter.submitParticipants(value as List<Participant>, hasMore)
                }
            }
        }
    }
}
