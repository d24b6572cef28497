/*
 * Shows a bottom sheet where the user types a start number to connect. Edits, submit and close go
 * to ProfileStartNumberViewModel, and its LiveData sets the button text, the field error and
 * whether the sheet closes. The profile of the activity-scoped StartupViewModel is observed too.
 * The shake animation stays null until onViewCreated loads it, and the observers are only
 * registered after that.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import app.main.StartupViewModel
import analytics.AnalyticsEvent
import event.ActiveEventHolder
import app.ui2.UiHelpers
import profile.startnumber.ProfileStartNumberBottomSheetFragmentArgs
import profile.startnumber.ProfileStartNumberViewModel
import util.afterTextChanged
import extensions.observeEvent
import extensions.viewBinding
import app.ranking.UiStateObserver
import app.ranking.ForwardingObserver

class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment() {

    val binding by viewBinding(FragmentProfileStartNumberBottomSheetBinding::bind) { }
    val viewModel: ProfileStartNumberViewModel by viewModels()
    private val sharedViewModel: StartupViewModel by activityViewModels()
    private val lazyHolder = UiHelpers.lazyController(this)
    private val args: ProfileStartNumberBottomSheetFragmentArgs by navArgs()
    private var shakeAnimation: Animation? = null

    /** The shake animation under the name ForwardingObserver reads. */
    val animation get() = shakeAnimation

    /**
     * Opens fully expanded and skips the collapsed state, so a swipe down hides the sheet instead
     * of stopping at the peek height. The cast only works while the base class creates a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.sender.sender.track(AnalyticsEvent("connect_start_number_view"))
        // Stops these layout transitions from also animating the parent hierarchy, including the
        // sheet container, when child views appear or disappear.
        binding.layoutMain.layoutTransition.setAnimateParentHierarchy(false)
        binding.layoutContent.layoutTransition.setAnimateParentHierarchy(false)
        binding.vInput.root.layoutTransition.setAnimateParentHierarchy(false)

        // requireContext needs an attached fragment, so the animation is loaded here and not when
        // the property is created.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.progressBar.indeterminateTintList = ActiveEventHolder.primaryColorStateList()

        // Each text change is passed to the view model, so its state always follows what is typed.
        binding.vInput.etStartNumber.afterTextChanged { viewModel.onStartNumberChanged(it) }

        binding.btnClose.setOnClickListener { viewModel.dismiss() }

        binding.btnSubmit.apply {
            setTextColor(ActiveEventHolder.textColor())
            setOnClickListener { viewModel.next() }
        }
        // Set before the observer below is registered, so the button shows this label as soon as
        // that observer becomes active.
        viewModel.buttonText.value = getString(R.string.profile_setup_start_number_connect)

        // The progress bar is hidden and the content shown at once, with no loading phase on this
        // screen.
        binding.progressBar.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE

        sharedViewModel.profile.observe(viewLifecycleOwner, UiStateObserver(26, this))
        // Any event closes the sheet, but through the view model rather than by calling dismiss
        // here.
        viewModel.events.observeEvent(viewLifecycleOwner) {
            viewModel.dismiss()
        }

        viewModel.stateLive.observe(viewLifecycleOwner) {

        }
        viewModel.buttonText.observe(viewLifecycleOwner) {
            binding.btnSubmit.text = it

        }
        viewModel.distinctStartNumber.observe(viewLifecycleOwner) {

        }
        // Only true closes the sheet; false and null are ignored.
        viewModel.dismissRequestedLive.observe(viewLifecycleOwner) {
            if (it == true) dismiss()
        }
        // A refused start number shakes the field; the service's reason shows on it.
        viewModel.validation.observe(viewLifecycleOwner, ForwardingObserver(22, this))
        // A null error clears the message on the field.
        viewModel.startNumberError.observe(viewLifecycleOwner) {
            binding.vInput.etStartNumber.error = it
        }
    }


}
