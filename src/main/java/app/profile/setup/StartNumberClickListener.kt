/*
 * Handles clicks on the start-number page's two buttons, chosen by mode.
 */
package app.profile.setup

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

class StartNumberClickListener(val fragment: ProfileSetupStartNumberFragment, val mode: Int) :
    View.OnClickListener {
    // mode 0: connect button, otherwise skip button
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A null isLinked counts as not linked. Once linked, the connect button advances
                // the page instead of connecting again.
                if (fragment.viewModel.isLinked.value == true) {
                    fragment.eventViewModel.advancePage(fragment.errorHandler.value)
                } else {
                    (fragment.binding.bind.trailingView as AppCompatEditText).clearFocus()
                    fragment.viewModel.connect()
                }
            }

            else -> fragment.eventViewModel.advancePage(fragment.errorHandler.value)
        }
    }
}
