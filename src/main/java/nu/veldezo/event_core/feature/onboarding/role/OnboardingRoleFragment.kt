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

            child.roleOrganizer.setOnClickListener {
                // Each role tap clears every toggle before navigating, so on coming back to this
                // screen no role shows as still picked.
                uncheckAll()
                navController.navigate(
                    OnboardingRoleFragmentDirections.onboardingRoleToMail(Role.ORGANIZER)
                )
            }
            child.roleParticipant.setOnClickListener {
                uncheckAll()
                navController.navigate(
                    OnboardingRoleFragmentDirections.onboardingRoleToMail(Role.PARTICIPANT)
                )
            }
            child.roleSpectator.setOnClickListener {
                uncheckAll()
                navController.navigate(
                    OnboardingRoleFragmentDirections.onboardingRoleToMail(Role.SPECTATOR)
                )
            }
            // Picking a role navigates right away, so continuing here means none was chosen.
            continueButton.setOnClickListener {
                root.showToastWithIcon(R.string.onboarding_no_role, showAsWarning = true)
            }
        }

        // The participant role is shown only when the event's follow feature is on; other roles
        // stay visible either way.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            binding.child.roleParticipant.isVisible = event.features.follow
        }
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
