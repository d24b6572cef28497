package nu.veldezo.event_core.feature.profile.qr

import analytics.TrackedEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dispatch2.FragmentBindingCleanup
import consumers.InsetsConsumer
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import event.ActiveEventHolder
import analytics.AnalyticsEvent
import forwarding.EventForwardingObserver
import app.ui2.UiHelpers
import insets.ViewInsets
import app.hash.ListenerAdapter
import livedata.LambdaObserver
import navigation.BillingEventService
import androidx.navigation.NavController as Navigator
import owners.OwnerProducer
import profileqr.FragmentStateHandler
import profile.ProfileQrBindingFunction
import profile.ProfileQrClickListener
import profile.ProfileQrViewModel
import profile.ProfileQrViewModelProvider
import app.provider.ProviderSupplier
import sheets.SheetDialog
import app.main.StartupViewModel
import app.util.ColorResolver
import app.replay2.ViewModelStoreLambda

@AndroidEntryPoint
class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    val binding: FragmentProfileQrBottomSheetBinding by ColorResolver.viewBinding(
        this,
        ProfileQrBindingFunction,
        FragmentBindingCleanup(22)
    )

    val viewModel: ProfileQrViewModel by run {
        // the store owner is resolved once and shared by the producers
        val ownerProducer = ProfileQrViewModelProvider(this, 3)
        val storeOwner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(17, ownerProducer))
        BillingEventService(
            ProfileQrViewModel::class,
            ViewModelStoreLambda(storeOwner, 24),
            ProviderSupplier(8, this, storeOwner),
            ViewModelStoreLambda(storeOwner, 25)
        )
    }

    val sharedViewModel: StartupViewModel by BillingEventService(
        StartupViewModel::class,
        ProfileQrViewModelProvider(this, 0),
        ProfileQrViewModelProvider(this, 2),
        ProfileQrViewModelProvider(this, 1)
    )

    val navigator: Navigator by UiHelpers.lazyController(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base dialog is a SheetDialog; any other dialog type throws here.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog

        // Fitting to contents lets the sheet open at the height of its content instead of a
        // half-expanded step.
        dialog.sheetBehavior().fitToContents = true
        // State 3 opens the sheet directly in its expanded position.
        dialog.sheetBehavior().setState(3)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = viewModel.analyticsTracker
        // The view event is sent every time the view is created, so a recreated view after
        // rotation records it again.
        tracker.client.send(TrackedEvent("show_qr_view", AnalyticsEvent(null, 3)))

        // Stops content layout changes from animating parent views, which would otherwise fight
        // the sheet's own resizing.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        // The scroll view and header take insets separately, so each can apply padding for its own
        // edge.
        ViewInsets.setInsetsListener(binding.nestedScrollView, ListenerAdapter(13, this))
        ViewInsets.setInsetsListener(binding.headerContainer, InsetsConsumer(16))

        binding.tileImageView.imageTintList = ActiveEventHolder.primaryTint()
        binding.visitorQrIcon.imageTintList = ActiveEventHolder.primaryTint()
        binding.btnClose.imageTintList = ActiveEventHolder.primaryTint()
        binding.profilePicture.imageTintList = ActiveEventHolder.primaryTint()

        val refreshButton = binding.btnRefresh
        refreshButton.setIconTint(ActiveEventHolder.primaryTint())
        refreshButton.setTextColor(ActiveEventHolder.primaryColor())
        refreshButton.setOnClickListener(ProfileQrClickListener(this, 0))

        binding.btnDevOpenSettings.setOnClickListener(ProfileQrClickListener(this, 1))

        binding.progressIndicator.indeterminateTintList = ActiveEventHolder.primaryTint()

        // The startup event is observed from the shared view model so this sheet reacts to
        // app-wide startup changes while its view exists.
        sharedViewModel.startupEvent.observe(viewLifecycleOwner, EventForwardingObserver(22, this))

        // The QR state drives the visible content; observing it last means every view it touches
        // is already tinted and wired.
        viewModel.qrState.observe(viewLifecycleOwner, LambdaObserver(FragmentStateHandler(0, this), 2))
    }
}
