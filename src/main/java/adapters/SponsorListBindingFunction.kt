/*
 * Wraps FragmentSponsorListBottomSheetBinding.bind as a function object that turns the sheet's
 * root view into its binding.
 */
package adapters

import android.view.View
import app.layouts.FragmentSponsorListBottomSheetBinding

object SponsorListBindingFunction : Function1<View, FragmentSponsorListBottomSheetBinding> {

    override fun invoke(p0: View): FragmentSponsorListBottomSheetBinding {
        return FragmentSponsorListBottomSheetBinding.bind(p0)
    }
}
