/*
 * Supplies one value per index from a full-screen replay fragment: 0 the hosting activity's view
 * model store, 1 its creation extras, 2 its default factory, 3 the raceReplay back-stack entry,
 * and any other index the fragment itself.
 */
package app.replay2

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class RaceReplayFragmentLambda(val fragment: RaceReplayFullScreenFragment, val index: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.raceReplay)
            else -> fragment
        }
    }
}
