/*
 * Handles values for the program bottom sheet by casting the untyped argument to the type that its
 * mode expects.
 */
package app.program

import android.view.View
import app.race.ui.ContextUtils
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment

// Mode 0 opens the clicked race; any other mode shows the loaded race list.
class ProgramSheetObserver(
    private val fragment: ProgramBottomSheetFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        if (mode == 0) {
            ContextUtils.dispatch(
                fragment.args.value,
                ProgramBottomSheetToTimetableAction((p1 as Race).id)
            )
        } else {
            // The cast to List<Race> checks only that p1 is a List, because element types are
            // erased at runtime. A null p1 throws in either mode.
            fragment.adapter.submitList(p1 as List<Race>)
            fragment.binding.loader.visibility = View.GONE
            fragment.binding.content.visibility = View.VISIBLE
        }
    }
}
