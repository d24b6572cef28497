/*
 * Handles clicks on the role setup screen. Actions 0, 1 and 2 select participant, supporter or
 * volunteer by writing the role into the view model's LiveData and reporting it to the tracker.
 * Any other action advances the setup pager.
 */
package app.profile.setup

import android.view.View
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

class ProfileSetupRoleClickListener(
    private val fragment: ProfileSetupRoleFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val viewModel = fragment.roleViewModel
                val role = ProfileRole.PARTICIPANT
                viewModel.roleLiveData.value = role
                viewModel.repository.trackRoleSelection(role)
            }
            1 -> {
                val viewModel = fragment.roleViewModel
                val role = ProfileRole.SUPPORTER
                viewModel.roleLiveData.value = role
                viewModel.repository.trackRoleSelection(role)
            }
            2 -> {
                val viewModel = fragment.roleViewModel
                val role = ProfileRole.VOLUNTEER
                viewModel.roleLiveData.value = role
                viewModel.repository.trackRoleSelection(role)
            }
            else -> {
                // The flag is true for any role other than participant, and also true when no role
                // value is set.
                fragment.profileViewModel.advancePage(
                    fragment.roleViewModel.role.value != ProfileRole.PARTICIPANT
                )
            }
        }
    }
}
