package app.eventlist

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

// Supplies activity-scoped view model parts, or the fragment itself, depending on [kind].
internal class OwnerProviderFunction(
    private val fragment: EventsOverviewFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Kinds 0 to 2 require the fragment to be attached, since requireActivity throws otherwise;
     * any other kind returns the fragment without that check.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
