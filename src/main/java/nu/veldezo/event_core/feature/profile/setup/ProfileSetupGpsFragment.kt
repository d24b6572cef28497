/*
 * A profile setup page for location that tracks whether device location is enabled and whether
 * fine-location permission is granted. The checks run in onResume, so changes made outside the app
 * are caught when the user returns. Each result is written to a LiveData on
 * ProfileSetupGpsViewModel only when it differs. onViewCreated sets insets, styles and wires the
 * skip button, and routes gpsEvent to a FragmentStateHandler. A separate ProfileSetupViewModel3
 * comes from a NavBackStackEntry, and a multiple-permission launcher is registered at
 * construction.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.core.os.bundleOf
import extensions.viewBinding
import app.tracking.LazyFragmentAction
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch2.FragmentBindingCleanup
import feature.ui.ClickHandler
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.GpsBinding
import event.ActiveEventHolder
import androidx.core.view.ViewCompat
import app.profile.setup.ProfileSetupFunctionObserver as LambdaObserver
import androidx.core.location.LocationManagerCompat as LocationStatus
import navigation.BillingEventService
import owners.OwnerProducer
import androidx.core.content.ContextCompat as SelfPermissions
import app.profile.setup.LazyViewModelStoreSupplier as LazyStoreProducer
import profile.ProfileSetupCallback as FragmentStateHandler
import app.profile.setup.GpsFragmentCallbacks
import app.profile.setup.GpsBinder
import app.profile.setup.gpsEvent
import app.profile.setup.GpsNavControllerLazy as GpsOwnerProducer
import app.profile.setup.ProfileSetupGpsViewModel
import app.profile.setup.ProfileSetupViewModel3
import androidx.navigation.NavBackStackEntry
import app.provider.ProviderSupplier
import app.replay2.ViewModelStoreLambda

@AndroidEntryPoint
class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    val binding: GpsBinding by viewBinding(GpsBinder,
        FragmentBindingCleanup(22)
    )

    val viewModel: ProfileSetupGpsViewModel by run {
        // the store owner is resolved once and shared by the producers
        val ownerProducer = GpsOwnerProducer(this, 1)
        // LazyThreadSafetyMode.NONE does no locking, so the first access must come from one
        // thread. Both store producers and ProviderSupplier read this Lazy.
        val storeOwner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(21, ownerProducer))
        BillingEventService(
            ProfileSetupGpsViewModel::class,
            ViewModelStoreLambda(storeOwner, 28),
            ProviderSupplier(12, this, storeOwner),
            ViewModelStoreLambda(storeOwner, 29)
        )
    }

    /**
     * This is a Lazy value, not a delegate, so the view model is created only when
     * activityViewModel.value is read. The cast to NavBackStackEntry throws if
     * GpsOwnerProducer(this, 0) returns another type.
     */
    val activityViewModel: Lazy<ProfileSetupViewModel3> = run {
        val storeOwner = lazy { GpsOwnerProducer(this, 0).invoke() as NavBackStackEntry }
        BillingEventService(
            ProfileSetupViewModel3::class,
            LazyStoreProducer(storeOwner, 22),
            ProviderSupplier(11, this, storeOwner),
            LazyStoreProducer(storeOwner, 23)
        )
    }

    /**
     * Registered during construction as the Activity Result API requires. The granted/denied map
     * goes to GpsFragmentCallbacks.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), GpsFragmentCallbacks(this))

    /**
     * This uses the default synchronized lazy, so LazyFragmentAction(13) runs once, on first read
     * of locationHelper.value.
     */
    val locationHelper = lazy(LazyFragmentAction(13, this))

    override fun onResume() {
        super.onResume()
        val gpsViewModel = viewModel
        val context = requireContext()
        // "location" is the Context.LOCATION_SERVICE name. The non-null cast assumes the service
        // exists.
        val manager = context.getSystemService("location") as LocationManager
        // On API 28 and later, the platform-wide location switch is queried. Before that, location
        // counts as enabled if either the network or the GPS provider is on.
        val locationEnabled = if (Build.VERSION.SDK_INT >= 28) {
            LocationStatus.isLocationEnabled(manager)
        } else {
            manager.isProviderEnabled("network") || manager.isProviderEnabled("gps")
        }
        // only publish values that differ from the current ones
        val enabledData = gpsViewModel.isEnabled
        // The LiveData value is null before the first resume, so the first check always publishes.
        // LiveData notifies observers even when the value is equal, which is why the comparison
        // skips unchanged values.
        if (locationEnabled != enabledData.value) {
            enabledData.value = locationEnabled
        }

        val permissionViewModel = viewModel
        val permissionGranted =
            SelfPermissions.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
        // Despite its name, isConnected receives the fine-location permission state, under the
        // same publish-on-change rule.
        val grantedData = permissionViewModel.isConnected
        if (permissionGranted != grantedData.value) {
            grantedData.value = permissionGranted
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // GpsFragmentCallbacks is also the type used for permission results above.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, GpsFragmentCallbacks(this))

        // The local name nextButton refers to skipButton, and ClickHandler(5) handles its clicks.
        val nextButton = binding.skipButton
        nextButton.setTextColor(ActiveEventHolder.primaryColor())
        nextButton.setOnClickListener(ClickHandler(5, this))

        // gpsEvent is an extension on the view model. Its values are wrapped in LambdaObserver
        // index 3 around FragmentStateHandler index 1.
        viewModel.gpsEvent.observe(viewLifecycleOwner, LambdaObserver(FragmentStateHandler(1, this), 3))
    }

    /**
     * Fragment arguments are saved and restored with the fragment, so the last-page flag survives
     * recreation.
     */
    companion object {
        /** A page of the profile setup (ProfileSetupPageAdapter); [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean): ProfileSetupGpsFragment =
            ProfileSetupGpsFragment().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }
}
