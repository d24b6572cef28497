package profilesetup

import android.view.View
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment

/** The setup host's buttons: action 0 is back (the previous page), any other the start number info. */
class ProfileSetupClickListener(private val fragment: ProfileSetupFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The back button is only shown from the second page on (ProfileSetupObserver).
                val page = fragment.viewModel.currentPage.value ?: 0
                if (page > 0) fragment.viewModel.setPage(page - 1)
            }
            else -> StartNumberInfoBottomSheetFragment().show(fragment.childFragmentManager, null)
        }
    }
}
