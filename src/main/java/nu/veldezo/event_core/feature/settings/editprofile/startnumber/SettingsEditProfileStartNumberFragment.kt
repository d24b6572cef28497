/*
 * Lets the user change their start number, typed in or through the camera, using a
 * ProfileStartNumberViewModel scoped to edit_profile_graph. Typed text goes straight into
 * startNumber, and the edit button asks the view model to apply it. Observers then turn the view
 * model's results into UI: loading swaps the button for a progress bar, success navigates up, and
 * failure shakes and refocuses the input. Field errors appear on the input, while preset and
 * timeslot-claim failures appear as Snackbars. The shake animation is loaded in onViewCreated, so
 * shakeAnimation and animation stay null until the view exists.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.snackbar.Snackbar
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.onTextChanged
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileStartNumberBinding
import profile.startnumber.ProfileStartNumberViewModel
import app.main.StartupViewModel
import event.ActiveEventHolder
import nav.lazyNavController

@AndroidEntryPoint
class SettingsEditProfileStartNumberFragment : Hilt_SettingsEditProfileStartNumberFragment() {

    /**
     * UI binding
     */
    val binding by viewBinding(FragmentSettingsEditProfileStartNumberBinding::bind)

    /**
     * Shake animation
     */
    private var shakeAnimation: Animation? = null

    /** The shake animation under the name ForwardingObserver reads. */
    val animation get() = shakeAnimation

    /**
     * View model
     */
    val viewModel: StartupViewModel by activityViewModels()

    /**
     * Start number view model
     */
    val startNumberViewModel: ProfileStartNumberViewModel by hiltNavGraphViewModels(
        R.id.edit_profile_graph
    )

    /**
     * Navigation controller
     */
    private val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.lRoot) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system bar insets become padding.
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // This is loaded again on each view creation from the current context.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Back button
        binding.backButton.setOnClickListener { navController.navigateUp() }

        // Start number
        (binding.edtStartNumber.editText as AppCompatEditText).onTextChanged { startNumberViewModel.startNumber.value = it }

        // Camera button
        binding.btnCameraStartNumber.setOnClickListener {
            // Starting the camera is left to the view model; this fragment only forwards the tap.
            startNumberViewModel.activateCamera()
        }

        // Edit start number button
        binding.btnEditStartNumber.setTextColor(ActiveEventHolder.getColor())
        // No argument is needed, because startNumber already holds the typed text from the
        // listener above.
        binding.btnEditStartNumber.setOnClickListener { startNumberViewModel.updateStartNumber() }

        // Progress bar
        binding.progressBar.indeterminateTintList = ActiveEventHolder.getColorStateList()

        // Observe ongoing event
        viewModel.trackingState.observe(viewLifecycleOwner) {}

        // Observe loading state
        startNumberViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnEditStartNumber.isInvisible = isLoading
            // isInvisible keeps the button's space in the layout, so the progress bar takes its
            // place without the layout shifting.
            binding.progressBar.isVisible = isLoading
        }

        // Observe update start number success
        startNumberViewModel.onEditStartNumberSuccess.observeEvent(viewLifecycleOwner) {
            // A successful update leaves the screen.
            navController.navigateUp()
        }

        // Observe start number update error
        startNumberViewModel.onEditStartNumberFailure.observe(viewLifecycleOwner) {
            // The whole input component shakes, and its text field takes focus so the user can
            // correct the number at once.
            binding.edtStartNumber.root.startAnimation(shakeAnimation)
            binding.edtStartNumber.editText.requestFocus()
        }

        // Observe start number error
        startNumberViewModel.startNumberError.observe(viewLifecycleOwner) {
            (binding.edtStartNumber.editText as AppCompatEditText).error = it
        }

        // Observe preset failure
        startNumberViewModel.presetStartNumberFailure.observe(viewLifecycleOwner) {
            // The emitted value is ignored; a fixed preset-failure message is shown.
            Snackbar.make(binding.lRoot, getString(R.string.profile_start_number_preset_failure), Snackbar.LENGTH_LONG).show()
        }

        // Observe claim timeslot record failure
        startNumberViewModel.claimTimeslotRecordFailure.observe(viewLifecycleOwner) {
            // A timeslot claim failure shows a generic unknown-error message regardless of the
            // emitted value.
            Snackbar.make(binding.lRoot, getString(R.string.error_unknown), Snackbar.LENGTH_LONG).show()
        }
    }
}
