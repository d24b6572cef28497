package nu.veldezo.event_core.feature.onboarding.role

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding
import app.onboarding2.MapViewModel
import app.onboarding2.OnboardingRoleToAnonymousNameAction
import app.overlay.showToastWithIcon
import app.settings2.AppPreferences
import extensions.viewBinding
import nav.lazyNavController
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.global.Feature

@AndroidEntryPoint
class OnboardingRoleFragment : Hilt_OnboardingRoleFragment() {
    private val binding by viewBinding(FragmentOnboardingRoleBinding::bind)

    private val viewModel by viewModels<MapViewModel>()
    private val navController by lazyNavController()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding) {
            // Each system-bar inset becomes top and bottom padding of the scroll view, so the role
            // list is never drawn under the status or navigation bar; the insets are returned
            // unconsumed for other listeners.
            ViewCompat.setOnApplyWindowInsetsListener(roleScrollview) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                insets
            }

            child.tertiaryView.setOnClickListener {
                // Each role tap clears every toggle before navigating, so on coming back to this
                // screen no role shows as still picked.
                uncheckAll()
                navController.navigate(
                    roleChosen(ProfileRole.VOLUNTEER)
                )
            }
            child.primaryView.setOnClickListener {
                uncheckAll()
                navController.navigate(
                    roleChosen(ProfileRole.PARTICIPANT)
                )
            }
            child.secondaryView.setOnClickListener {
                uncheckAll()
                navController.navigate(
                    roleChosen(ProfileRole.SUPPORTER)
                )
            }
            // Picking a role navigates right away, so continuing here means none was chosen.
            continueButton.setOnClickListener {
                root.showToastWithIcon(R.string.onboarding_no_role, showAsWarning = true)
            }
        }

        // The participant role is shown only when the event's live tracking is on; other roles
        // stay visible either way.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            binding.child.primaryView.isVisible = Feature.LIVE_TRACKING.isEnabled()
        }
    }

    /**
     * Stores the chosen role for the active event (AppPreferences.selectedRole: the onboarding's
     * first part is then done, and the profile setup starts from it) and gives the way on to the
     * anonymous name.
     */
    private fun roleChosen(role: ProfileRole): OnboardingRoleToAnonymousNameAction {
        AppPreferences.setSelectedRole(role)
        return OnboardingRoleToAnonymousNameAction()
    }

    private fun uncheckAll() {
        val child = binding.child.root

        // Only direct children of the child layout that are RoleToggle are cleared; nested toggles
        // or other views are not touched.
        for (i in 0 until child.childCount) {
            val rs = child.getChildAt(i)
            if (rs is RoleToggle) {
                rs.setChecked(false)
            }
        }
    }
}
