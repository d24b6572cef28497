package app.timetable

import nu.veldezo.event_core.feature.timetable.TimetableFragment

// Fragment arguments provider; any other id provides the fragment itself
class FragmentArgumentsProvider(
    private val fragment: TimetableFragment,
    private val id: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (id) {
            // Branch 0 fails fast when the fragment was created without arguments.
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
