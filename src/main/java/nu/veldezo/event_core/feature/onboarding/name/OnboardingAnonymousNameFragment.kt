package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.layouts.FragmentOnboardingAnonymousNameBinding
import app.onboarding.OnboardingAnonymousNameViewModel
import app.onboarding.OnboardingClickListener
import app.onboarding.OnboardingNameArgumentsProvider
import app.onboarding.OnboardingNameBindingFactory
import app.onboarding.OnboardingNameFragmentArgs
import app.onboarding.OnboardingNameObserver
import extensions.viewBinding

/**
 * Onboarding step where an anonymous user picks the name shown with their activity; "start"
 * finishes the onboarding, "register" goes on to the profile (see OnboardingClickListener).
 */
class OnboardingAnonymousNameFragment : Hilt_OnboardingAnonymousNameFragment() {

    val binding: FragmentOnboardingAnonymousNameBinding by viewBinding(OnboardingNameBindingFactory)

    @JvmField
    val args: Lazy<OnboardingNameFragmentArgs> = lazy {
        OnboardingNameFragmentArgs.fromBundle(OnboardingNameArgumentsProvider(this, 0).invoke() as Bundle)
    }

    @JvmField
    val navController: Lazy<NavController> = lazy { findNavController() }

    val viewModel: OnboardingAnonymousNameViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nameObserver = OnboardingNameObserver(this, 2)
        binding.name.setOnDelayedAfterTextChangedListener { nameObserver(binding.name.text) }
        viewModel.loading.observe(viewLifecycleOwner, OnboardingNameObserver(this, 0))
        viewModel.nameFlow.observe(viewLifecycleOwner, OnboardingNameObserver(this, 1))
        binding.startButton.setOnClickListener(OnboardingClickListener(this, 0))
        binding.registerButton.setOnClickListener(OnboardingClickListener(this, 1))
    }
}
