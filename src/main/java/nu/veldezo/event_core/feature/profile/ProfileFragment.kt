/*
 * Shows a progress indicator tinted with the active event's primary colour and connects the
 * profile screen to its view models. A ProfileViewModel is built from a lazily resolved store
 * owner, and a StartupViewModel comes from a separate delegate. In onViewCreated, four state
 * LiveData streams and ten event streams are each bound to a handler object. Each handler is told
 * apart by the index passed with this fragment. Two activity-result launchers are registered when
 * the fragment is constructed, and their results go to ProfileResultCallback instances 0 and 1.
 */
package nu.veldezo.event_core.feature.profile

import extensions.viewBinding
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch2.FragmentBindingCleanup
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FrameProgressBinding
import event.ActiveEventHolder
import app.ui2.UiHelpers
import navigation.BillingEventService
import androidx.navigation.NavController as Navigator
import owners.OwnerProducer
import app.profile.ProfileBinder as ProfileBindingInflater
import app.profile.ProfileActionObserver as ProfileEventHandler
import app.profile.ProfileViewModelProvider as ProfileOwnerProducer
import app.profile.ProfileResultCallback
import app.profile.ProfileStateHandler as ProfileValueHandler
import app.profile.ProfileViewModel
import app.provider.ProviderSupplier
import app.main.StartupViewModel
import app.util.ColorResolver
import app.replay2.ViewModelStoreLambda

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * The binding is produced by the viewBinding delegate from ProfileBindingInflater, with
     * FragmentBindingCleanup(22) passed as its second argument.
     */
    val binding: FrameProgressBinding by viewBinding(ProfileBindingInflater,
        FragmentBindingCleanup(22)
    )

    val viewModel: ProfileViewModel by run {
        // the store owner is resolved once and shared by the producers
        val ownerProducer = ProfileOwnerProducer(this, 3)
        // LazyThreadSafetyMode.NONE adds no locking, so the first read of storeOwner must happen
        // on a single thread, normally the main thread. Both ViewModelStoreLambda instances and
        // ProviderSupplier read this same Lazy.
        val storeOwner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(15, ownerProducer))
        BillingEventService(
            ProfileViewModel::class,
            ViewModelStoreLambda(storeOwner, 20),
            ProviderSupplier(5, this, storeOwner),
            ViewModelStoreLambda(storeOwner, 21)
        )
    }

    /**
     * This is a delegate, so the StartupViewModel is only looked up on first access. Its three
     * producers are ProfileOwnerProducer with indexes 0, 2 and 1, in that argument order.
     */
    val sharedViewModel: StartupViewModel by BillingEventService(
        StartupViewModel::class,
        ProfileOwnerProducer(this, 0),
        ProfileOwnerProducer(this, 2),
        ProfileOwnerProducer(this, 1)
    )

    /**
     * The NavController is resolved lazily through UiHelpers on first use, not at construction.
     */
    val navController: Navigator by UiHelpers.lazyController(this)

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * fragment reaches CREATED, as the Activity Result API requires. Results are handled by
     * callback index 0.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultCallback(this, 0))

    /**
     * This second launcher uses the same contract, but its results go to callback index 1, which
     * keeps the two flows apart.
     */
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultCallback(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tint is read from ActiveEventHolder each time the view is created, so a recreated
        // view picks up the current event's colour.
        binding.progressBar.indeterminateTintList = ActiveEventHolder.primaryTint()

        // Every observer is bound to viewLifecycleOwner and is removed when the view is destroyed.
        // A recreated view therefore does not stack duplicate observers.
        viewModel.isLoading.observe(viewLifecycleOwner, ProfileValueHandler(this, 0))
        viewModel.nextOnboardingPart.observe(viewLifecycleOwner, ProfileValueHandler(this, 1))
        viewModel.pendingNavigation.observe(viewLifecycleOwner, ProfileValueHandler(this, 2))
        viewModel.profile.observe(viewLifecycleOwner, ProfileValueHandler(this, 3))

        // Event streams go through ColorResolver.observeEvent, not a plain observe. Handler
        // indexes 0 to 9 follow the order of the streams below.
        ColorResolver.observeEvent(viewModel.refreshRequestsLive, viewLifecycleOwner, ProfileEventHandler(this, 0))
        ColorResolver.observeEvent(viewModel.activityClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 1))
        ColorResolver.observeEvent(viewModel.logoutClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 2))
        ColorResolver.observeEvent(viewModel.shareClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 3))
        ColorResolver.observeEvent(viewModel.editClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 4))
        ColorResolver.observeEvent(viewModel.helpClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 5))
        ColorResolver.observeEvent(viewModel.onboardingClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 6))
        ColorResolver.observeEvent(viewModel.detailClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 7))
        ColorResolver.observeEvent(viewModel.connectClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 8))
        ColorResolver.observeEvent(viewModel.settingsClicksLive, viewLifecycleOwner, ProfileEventHandler(this, 9))
    }
}
