package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.StartNumberBinding
import event.ActiveEventHolder
import extensions.observeEvent
import extensions.onTextChanged
import extensions.viewBinding
import app.profile.setup.ProfileSetupViewModel
import profile.startnumber.ProfileStartNumberViewModel

class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    companion object

    val binding by viewBinding(StartNumberBinding::bind)

    val viewModel by viewModels<ProfileStartNumberViewModel>()

    private val profileViewModel by navGraphViewModels<ProfileSetupViewModel>(R.id.nav_graph_profile_setup)

    /**
     * Registered with the view lifecycle on first access, which is in the isLoading observer; back
     * then returns to the information step with the stored client id.
     */
    private val lazyHandler = lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(
                    ProfileSetupStartNumberFragmentDirections.actionProfileSetupStartNumberToProfileInformationSetup(
                        profileViewModel.name, profileViewModel.crew, profileViewModel.country, profileViewModel.clientId
                    )
                )
            }
        }.also { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }
    }

    var animation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pad content for system bar and keyboard insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = systemBars.bottom)
            insets
        }
        // The keyboard inset pads only infoContainer, separate from the root's system-bar padding,
        // so the field area moves above the IME.
        ViewCompat.setOnApplyWindowInsetsListener(binding.infoContainer) { container, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            container.updatePadding(bottom = ime.bottom)
            insets
        }

        /* Class fields */
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.textField.inputEditText.onTextChanged { viewModel.onStartNumberChanged(it) }

        /* Click listeners */
        binding.buttonBack.setOnClickListener {
            findNavController().navigate(
                ProfileSetupStartNumberFragmentDirections.actionProfileSetupStartNumberToProfileInformationSetup(
                    profileViewModel.name, profileViewModel.crew, profileViewModel.country, profileViewModel.clientId
                )
            )
        }
        binding.buttonNext.apply {
            setTextColor(ActiveEventHolder.primaryColor())
            // The raw text is validated, and a null text is passed on as null rather than an empty
            // string.
            setOnClickListener { viewModel.validate(binding.textField.inputEditText.text?.toString()) }
        }

        /* ViewModel interaction */
        viewModel.navigation.observeEvent(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Back is disabled during loading so the user cannot leave while validation is in
            // flight.
            lazyHandler.value.isEnabled = !it
            binding.buttonNext.setLoading(it)
        }
        viewModel.validation.observe(viewLifecycleOwner) { isValid ->
            if (!isValid) animation?.let { binding.textField.root.startAnimation(it) }
        }
        viewModel.isNextEnabled.observe(viewLifecycleOwner) {
            binding.buttonNext.isEnabled = it
        }
        viewModel.startNumberError.observe(viewLifecycleOwner) {
            binding.textField.inputEditText.error = it
        }
    }

}
