/*
 * Shows a contact bottom sheet that, once expanded, hides when dragged down instead of resting
 * collapsed. Each time the view is created it logs a view event. It then colours the link text,
 * phone and email icons and loader with the active event's colours. The view model's contacts flow
 * is observed as LiveData tied to the view lifecycle.
 */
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
import app.ranking.UiStateObserver as RankingObserver
import androidx.lifecycle.asLiveData
import analytics.EventProperties
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class ContactBottomSheetFragment : Hilt_ContactBottomSheetFragment() {

    val binding by viewBinding(ContactBottomSheetBinder, FragmentBindingCleanup(22))
    private val viewModel: ContactViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on the inherited dialog being a BottomSheetDialog; otherwise the cast throws.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view logs this event again.
        viewModel.navigator.sender.track(AnalyticsEvent("contact_view", EventProperties(null, 3)))

        // Keep layout changes in this container from animating its parents.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // Only affects link spans inside the text, not its normal colour.
        binding.text.setLinkTextColor(ActiveEventHolder.linkTextColor())

        binding.imagePhone.imageTintList = ActiveEventHolder.tintList()
        binding.imageEmail.imageTintList = ActiveEventHolder.tintList()

        binding.loader.indeterminateTintList = ActiveEventHolder.tintList()

        // asLiveData collects the flow only while observed and cancels collection after a timeout
        // once the view is no longer active.
        viewModel.contacts.asLiveData().observe(viewLifecycleOwner, RankingObserver(23, this))
    }
}
