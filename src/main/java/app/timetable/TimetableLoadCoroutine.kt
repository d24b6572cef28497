/*
 * Suspends until the fragment's map is ready, then observes timetableItemsParent for the view's
 * lifecycle and hands each value to TimetableFunction case 3, which draws on that map, so awaiting
 * first ensures the map is set before any drawing.
 */
package app.timetable

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import participant.detail2.FunctionObserver

// Waits for the fragment's map, then observes the timetable data
class TimetableLoadCoroutine(private val fragment: TimetableFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.awaitMap()
        Ad.B_2.n(scope)
        val viewModel = fragment.viewModel
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewModel.timetableItemsParent.observe(
            viewLifecycleOwner,
            FunctionObserver(TimetableFunction(fragment, 3), 21)
        )
    }
}
