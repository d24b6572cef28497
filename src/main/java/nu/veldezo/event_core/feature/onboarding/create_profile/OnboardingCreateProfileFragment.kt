package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.eventfilter.DispatchCallable
import app.listeners.SimpleClickListener
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Onboarding step that creates the user's profile: the button runs the view model's
 * createProfile (SimpleClickListener case 18), and [done] then opens the profile tab
 * (DispatchCallable case 11, action_onboardingCreateProfileFragment_to_profile).
 */
class OnboardingCreateProfileFragment : Hilt_OnboardingCreateProfileFragment() {

    @JvmField
    val navController: Lazy<NavController> = lazy { findNavController() }

    @JvmField
    val viewModel: Lazy<OnboardingCreateProfileViewModel> = viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.createProfileButton).setOnClickListener(SimpleClickListener(18, this))
    }

    /** Profile created: go on to the profile. */
    fun done() {
        DispatchCallable(11, this).invoke()
    }
}
