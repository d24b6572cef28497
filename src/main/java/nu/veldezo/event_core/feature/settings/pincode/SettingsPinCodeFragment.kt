package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import extensions.collectWithLifecycle
import extensions.observeEvent
import extensions.viewBinding
import app.main.StartupViewModel
import nav.lazyNavController
import app.pincode.PinCodeViewModel
import theme.getTextColor

class SettingsPinCodeFragment :
    Hilt_SettingsPinCodeFragment() {

    val binding by viewBinding(FragmentSettingsPinCodeBinding::bind)
    /**
     * Scoped to the parent fragment, so the entered PIN and its state are shared with the parent
     * and survive this view being recreated.
     */
    val viewModel: PinCodeViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val sessionViewModel: StartupViewModel by activityViewModels()
    val navController by lazyNavController()

    lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets
        }

        // Load the animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.loadingIndicator.indeterminateTintList = getTextColor()

        binding.back.setOnClickListener {
            navController.navigateUp()
        }

        // Setup keypad
        binding.keyboard.apply {

            // Hide the backspace button
            tertiaryView.isGone = true

            // Backspace
            (tertiaryView as ImageView).setOnClickListener {
                viewModel.removeDigit()
            }

            // Clear
            (primaryView as ImageView).setOnClickListener {
                viewModel.clearPinCode()
            }

            // Digit keys are looked up by their tags "digit9" down to "digit0"
            (9 downTo 0).map { digitGrid.findViewWithTag<TextView>("digit$it") }
                .forEach { digit ->
                    digit.setOnClickListener {
                        // The key's own label is parsed as the digit, so a key whose text is not a
                        // single number would throw here.
                        viewModel.addDigit(digit.text.toString().toInt())
                    }
                }
        }

        // Show PIN save success
        viewModel.pinSetResult.observe(viewLifecycleOwner) {
            // Any emitted result leaves the screen; the value itself is not inspected.
            navController.navigateUp()
        }

        // Signing in while this screen is open also closes it.
        sessionViewModel.signedInFlow.observe(viewLifecycleOwner, Observer {
            navController.navigateUp()
        })

        // Update progress
        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.loadingIndicator.isVisible = it.isInProgress
        }

        // Clear is only enabled while there is a non-blank PIN, so an empty entry cannot be
        // cleared.
        viewModel.pincodeFlow.collectWithLifecycle(viewLifecycleOwner) { pin ->
            binding.keyboard.primaryView.isEnabled = !pin.isNullOrBlank()
        }

        // The same animation instance is restarted on every error, so repeated wrong entries shake
        // again.
        viewModel.pinError.observe(viewLifecycleOwner) {
            binding.root.startAnimation(shakeAnimation)
        }

        viewModel.closeEvent.observeEvent(viewLifecycleOwner) {
            navController.navigateUp()
        }
    }

}
