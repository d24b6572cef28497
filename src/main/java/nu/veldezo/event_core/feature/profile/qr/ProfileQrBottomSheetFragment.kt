/*
 * Shows the user's profile QR code in a bottom sheet that opens fully expanded and sized to its
 * content. When the view is created, it logs a "show_qr_view" analytics event, sets window-inset
 * listeners, and tints the four corner images, the scan button and the loader with the active
 * event's colours. It then wires the scan and share buttons. The shared StartupViewModel's profile
 * is forwarded to EventForwardingObserver, and ProfileQrViewModel events go to a
 * FragmentStateHandler wrapped in a LambdaObserver.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dispatch2.FragmentBindingCleanup
import consumers.InsetsConsumer
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import event.ActiveEventHolder
import analytics.AnalyticsEvent
import analytics.EventProperties
import app.ranking.UiStateObserver as EventForwardingObserver
import app.ui2.UiHelpers
import androidx.core.view.ViewCompat
import app.hash.ListenerAdapter
import app.purchase2.ObserverAdapter as LambdaObserver
import navigation.BillingEventService
import androidx.navigation.NavController as Navigator
import owners.OwnerProducer
import profile.ProfileSetupCallback as FragmentStateHandler
import profile.ProfileQrBindingFunction
import profile.ProfileQrClickListener
import profile.ProfileQrViewModel
import profile.ProfileQrViewModelProvider
import app.provider.ProviderSupplier
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.main.StartupViewModel
import app.util.ColorResolver
import app.replay2.ViewModelStoreLambda

@AndroidEntryPoint
class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    /**
     * The binding is created through ColorResolver.viewBinding using
     * ProfileQrBindingFunction.INSTANCE, with FragmentBindingCleanup(22) as its cleanup argument.
     */
    val binding: FragmentProfileQrBottomSheetBinding by ColorResolver.viewBinding(
        this,
        ProfileQrBindingFunction.INSTANCE,
        FragmentBindingCleanup(22)
    )

    val viewModel: ProfileQrViewModel by run {
        // the store owner is resolved once and shared by the producers
        val ownerProducer = ProfileQrViewModelProvider(this, 3)
        // Without locking (LazyThreadSafetyMode.NONE), the owner must first be resolved on one
        // thread. The two ViewModelStoreLambda producers and ProviderSupplier all share this Lazy.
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
        // The cast assumes the base dialog fragment returns a BottomSheetDialog. Any other dialog
        // type throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog

        // With fit-to-contents set, the sheet has no half-expanded stop. Its expanded height is
        // the content height.
        dialog.behavior.isFitToContents = true
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of collapsed.
        dialog.behavior.setState(3)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = viewModel.repository
        // Tracking runs in onViewCreated, so the event is logged again each time the view is
        // recreated, not only once per fragment.
        tracker.sender.track(AnalyticsEvent("show_qr_view", EventProperties(null, 3)))

        // layoutTransition is null unless the container layout enables layout-change animations.
        // In that case this call throws. Turning off parent-hierarchy animation limits transitions
        // to the container itself.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        // The scroll view and the content view get separate inset listeners, ListenerAdapter(13)
        // and InsetsConsumer(16).
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, ListenerAdapter(13, this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, InsetsConsumer(16))

        binding.topLeft.imageTintList = ActiveEventHolder.primaryTint()
        binding.topRight.imageTintList = ActiveEventHolder.primaryTint()
        binding.bottomLeft.imageTintList = ActiveEventHolder.primaryTint()
        binding.bottomRight.imageTintList = ActiveEventHolder.primaryTint()

        // The local name refreshButton refers to scanQrButton. Click index 0 belongs to it and
        // index 1 to the share button.
        val refreshButton = binding.scanQrButton
        refreshButton.setIconTint(ActiveEventHolder.primaryTint())
        refreshButton.setTextColor(ActiveEventHolder.primaryColor())
        refreshButton.setOnClickListener(ProfileQrClickListener(this, 0))

        binding.shareButton.setOnClickListener(ProfileQrClickListener(this, 1))

        binding.loader.indeterminateTintList = ActiveEventHolder.primaryTint()

        // The profile is read from the shared StartupViewModel, not from ProfileQrViewModel.
        sharedViewModel.profile.observe(viewLifecycleOwner, EventForwardingObserver(22, this))

        viewModel.events.observe(viewLifecycleOwner, LambdaObserver(FragmentStateHandler(0, this), 2))
    }
}
