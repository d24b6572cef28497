/*
 * One callback class serves several setup-screen events, and the action number fixed at
 * construction decides how the argument is read. Action 0 takes a page index and syncs the
 * indicator, the pager and button visibility. Actions 1 and 2 react to Boolean events. Action 3
 * tears down the pager on a binding, and any other action treats the argument as a Profile and
 * navigates by its role. Action 2 creates an action-4 instance as the callback for the profile
 * loader.
 */
package app.profile.setup

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.hash.subscribeWithIndex
import app.layouts.ProfileSetupLayoutBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.race.ui.ContextUtils
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

class ProfileSetupObserver(
    private val fragment: ProfileSetupFragment,
    private val action: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> {
                val intValue = p1 as Int
                // Indexes at or past the adapter's item count are ignored, and with no adapter the
                // count is 0, so every index is skipped. For example, with 3 pages, index 3
                // changes nothing.
                if (intValue < (fragment.binding.pager.adapter?.getItemCount() ?: 0)) {
                    fragment.binding.pagerIndicator.selection = intValue
                    fragment.binding.pager.currentItem = intValue
                    // Back is hidden only on the first page.
                    fragment.binding.back.isVisible = intValue != 0
                    fragment.binding.startNumberInfo.isVisible = fragment.pageAdapter?.fragmentAt(
                        intValue
                    ) is ProfileSetupStartNumberFragment
                }
                return Unit
            }
            1 -> {
                p1 as Boolean
                R.id.action_profileSetupFragment_to_settingsPinCodeFragment.subscribeWithIndex(fragment.navArgs.value)
                return Unit
            }
            2 -> {
                p1 as Boolean
                fragment.sharedViewModel.startStartupFlow()
                val viewModel = fragment.viewModel
                val onProfile = ProfileSetupObserver(fragment, 4)
                // The profile loads on the view model's scope, so the action-4 navigation runs
                // after loading, and only if the loader invokes the callback.
                viewModel.viewModelScope.launch {
                    ProfileSetupProfileLoader(viewModel, onProfile)
                }
                return Unit
            }
            3 -> {
                (p1 as ProfileSetupLayoutBinding).pager.unregisterOnPageChangeCallback(
                    fragment.pageChangeCallback
                )
                p1.pager.adapter = null
                return Unit
            }
            else -> {
                val profile = p1 as Profile
                val role = profile.eventSettings?.role
                val navController = fragment.navArgs.value
                when (role) {
                    ProfileRole.PARTICIPANT -> {
                        // A participant role without a participant record navigates with -1 as the
                        // ID.
                        val participantId = profile.participant?.participantId ?: -1L
                        ContextUtils.navigate(
                            navController,
                            GpsTrackingRequest(
                                profile.isPrivate,
                                participantId,
                            ),
                        )
                    }
                    else -> R.id.action_close_profile_setup.subscribeWithIndex(navController)
                }
                return Unit
            }
        }
    }
}
