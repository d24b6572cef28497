/*
 * Shows a race finish dialog for one participant. In onCreate, before any view exists, the
 * participant id from the navigation arguments is put into ParticipantsViewModel.result. The view
 * then renders whatever state the view model emits. The buttons are themed from the active event
 * and wired to one listener class, told apart by 0, 1 and 2.
 */
package nu.veldezo.event_core.feature.race_finish

import analytics.AnalyticsEvent as TrackedEvent
import app.dispatch2.FragmentAction
import app.dispatch2.FragmentBindingCleanup
import app.ranking.UiStateObserver
import app.util.ColorResolver
import viewext.ViewExtensions
import app.analytics.event.AnalyticsEvent
import event.ActiveEventHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui2.UiHelpers
import app.query.CardOutlineProvider
import app.ixlavia.FinishDialogBinder
import app.ixlavia.IxlaViaDialogFragmentArgs
import app.ixlavia.ParticipantsViewModel
import app.ixlavia.IxlaViaClickListener

class IxlaViaDialogFragment : Hilt_IxlaViaDialogFragment() {

    val binding by ColorResolver.viewBinding(this, FinishDialogBinder.BINDER, FragmentBindingCleanup(22))
    val viewModel: ParticipantsViewModel by viewModels()
    val permissions = UiHelpers.lazyController(this)
    val sharedViewModel: IxlaViaDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again each time the view is recreated.
        viewModel.result.value = sharedViewModel.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clip to shape
        view.run {
            // clipToOutline only has an effect together with an outline provider, so the view is
            // clipped to the shape that CardOutlineProvider gives it.
            clipToOutline = true
            outlineProvider = CardOutlineProvider(1, view)
        }

        // Analytics
        viewModel.analytics.tracker.track(TrackedEvent("race_finish_view", AnalyticsEvent(null, 3)))

        binding.closeButton.setOnClickListener(IxlaViaClickListener(this, 0))
        binding.secondaryButton.run {
            setTextColor(ActiveEventHolder.primaryColor())
            setOnClickListener(IxlaViaClickListener(this@IxlaViaDialogFragment, 1))
        }
        binding.primaryButton.run {
            setText(ActiveEventHolder.buttonStyle().buttonTextRes)
            setOnClickListener(IxlaViaClickListener(this@IxlaViaDialogFragment, 2))
        }

        ViewExtensions.setClickAction(binding.shareView, FragmentAction(7, this))

        viewModel.state.observe(viewLifecycleOwner, UiStateObserver(29, this))
    }
}
