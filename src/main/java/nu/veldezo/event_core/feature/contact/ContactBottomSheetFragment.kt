package nu.veldezo.event_core.feature.contact

import analytics.AnalyticsEvent
import app.dispatch2.FragmentBindingCleanup
import extensions.viewBinding
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.contact.ContactBottomSheetBinder
import app.contact.ContactViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import tracking.RankingObserver
import analytics.EventProperties
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class ContactBottomSheetFragment : Hilt_ContactBottomSheetFragment() {

    private val binding by viewBinding(ContactBottomSheetBinder, FragmentBindingCleanup(22))
    private val viewModel: ContactViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // This behavior flag is set before the dialog is returned, so it applies from the first
        // time the sheet is shown.
        behavior.J = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on each view creation, so recreating the view logs the event again.
        viewModel.tracker.analytics.log(AnalyticsEvent("contact_view", EventProperties(null, 3)))

        // Keep layout changes in this container from animating its parents.
        binding.wrapper.layoutTransition.setAnimateParentHierarchy(false)

        // Links in the description take the active event's color instead of the theme default.
        binding.description.setLinkTextColor(ActiveEventHolder.linkTextColor())

        binding.reportCorrectionIcon.imageTintList = ActiveEventHolder.tintList()
        binding.volunteerIcon.imageTintList = ActiveEventHolder.tintList()

        binding.progressBar.indeterminateTintList = ActiveEventHolder.tintList()

        // Observed through viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.emailContent.observe(viewLifecycleOwner, RankingObserver(23, this))
    }
}
