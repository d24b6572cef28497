/*
 * Settings screen for entering a PIN on an on-screen keypad. Key presses edit the query held by
 * the activity-scoped PinCodeViewModel, and observers of its LiveData redraw the keypad, loading
 * and status views through PinCodeViewUpdater. A PIN save result or a sign-in reported by
 * StartupViewModel leaves the screen, and each emission of results shakes the PIN indicator.
 */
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
import app.pincode.PinCodeResultObserver
import app.pincode.PinCodeViewUpdater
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
     * Scoped to the activity (PinCodeFragmentDelegate), so the entered PIN and its state are shared
     * and survive this view being recreated.
     */
    val viewModel: PinCodeViewModel by activityViewModels()
    private val sessionViewModel: StartupViewModel by activityViewModels()
    val navController by lazyNavController()

    /**
     * Assigned in onViewCreated before the results observer that uses it is registered; reading it
     * earlier throws.
     */
    lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets
        }

        // Load the animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.loadingIndicator.indeterminateTintList = getTextColor()

        binding.close.setOnClickListener {
            navController.navigateUp()
        }

        // Setup keypad
        binding.keyboard.apply {

            // Hide the scan button
            secondaryView.isGone = true

            // Backspace
            (primaryView as ImageView).setOnClickListener {
                // Drops the last digit; a null or empty query yields an empty string, so backspace
                // on an empty PIN does not fail.
                viewModel.mutableQuery.value = viewModel.query.value.orEmpty().dropLast(1)
            }

            // Digit keys are looked up by their tags "digit9" down to "digit0"
            (9 downTo 0).map { tertiaryView.findViewWithTag<TextView>("digit$it") }
                .forEach { digit ->
                    digit.setOnClickListener {
                        // The key's label is parsed with toInt, so each digit key's text must hold
                        // a plain number or the click throws.
                        viewModel.appendToQuery(digit.text.toString().toInt())
                    }
                }
        }

        // Show PIN save success
        // Any emitted result leaves the screen; the value itself is not inspected.
        viewModel.pinSetResult.observe(viewLifecycleOwner, PinCodeResultObserver(this, 1))

        // Signing in while this screen is open also navigates up; the emitted value is ignored.
        sessionViewModel.signedInFlow.observe(viewLifecycleOwner, Observer<Any?> {
            navController.navigateUp()
        })

        // Update progress
        viewModel.loading.observe(viewLifecycleOwner) { PinCodeViewUpdater(this, 0).invoke(it) }
        viewModel.statusMessage.observe(viewLifecycleOwner) { PinCodeViewUpdater(this, 1).invoke(it) }

        viewModel.query.observe(viewLifecycleOwner) { pin ->
            binding.keyboard.primaryView.isEnabled = !pin.isNullOrBlank()
            PinCodeViewUpdater(this, 2).invoke(pin.orEmpty())
        }

        viewModel.results.observe(viewLifecycleOwner) {
            // The same Animation object is reused, so a new result restarts the shake.
            binding.indicator.root.startAnimation(shakeAnimation)
        }
    }

}
