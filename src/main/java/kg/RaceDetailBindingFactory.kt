/*
 * Stateless singleton that turns the bottom sheet's already inflated root view into its generated
 * view binding.
 */
package kg

import android.view.View
import nu.veldezo.event_core.databinding.FragmentRaceDetailBottomSheetBinding

object RaceDetailBindingFactory : (View) -> FragmentRaceDetailBottomSheetBinding {

    override fun invoke(view: View): FragmentRaceDetailBottomSheetBinding {
        return FragmentRaceDetailBottomSheetBinding.bind(view)
    }
}
