/*
 * Acts as a provider chosen by `kind`. Kinds 0 to 2 return the hosting activity's ViewModelStore,
 * default creation extras and default factory; requireActivity throws if the fragment is detached.
 * Any other kind returns the navigation back-stack entry for raceReplay, and getBackStackEntry
 * throws IllegalArgumentException when that destination is not on the back stack.
 */
package app.replay

import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

class ReplayStoreProvider(
    val fragment: RaceReplayFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.raceReplay)
        }
    }
}
