/*
 * Hosts the profile setup flow as a ViewPager2 that the user cannot swipe. Page changes are driven
 * by ProfileSetupViewModel3, which is stored on a NavBackStackEntry so that the setup pages can
 * share it. System back is intercepted, and a fragment-result listener handles the
 * "request_pincode_set" result. The viewModel's currentPage, nextEventView and skipEventView
 * LiveData each go to a ProfileSetupObserver index. A nav-graph-scoped ProfileSetupViewModel's
 * nextStepEvent advances the pager and reports whether the last page is showing.
 */
package nu.veldezo.event_core.feature.profile.setup

import extensions.viewBinding
import android.os.Bundle
import android.view.View
import androidx.navigation.NavBackStackEntry
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.ProfileSetupLayoutBinding
import event.ActiveEventHolder
import app.ranking.ForwardingObserver
import androidx.fragment.app.setFragmentResultListener
import app.ui2.UiHelpers
import androidx.core.view.ViewCompat
import app.hash.ListenerAdapter
import navigation.BillingEventService
import androidx.navigation.NavController as Navigator
import app.ui.selfie.PageChangeDispatcher as PageChangeListener
import app.profile.setup.LazyViewModelStoreSupplier as LazyStoreProducer
import app.profile.setup.ProfileSetupBindingFactory
import profilesetup.ProfileSetupClickListener
import profilesetup.ProfileSetupBackCallback
import app.profile.setup.ProfileSetupObserver
import profilesetup.ProfileSetupPageAdapter
import app.profile.setup.ProfileSetupFunctionObserver as ProfileSetupStateObserver
import app.profile.setup.ProfileSetupStoreSupplier
import app.profile.setup.ProfileSetupViewModel3
import app.profile.setup.ProfileSetupViewModel
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.provider.ProviderSupplier
import app.listeners.SwitchCallback
import app.main.StartupViewModel
import app.util.ColorResolver

@AndroidEntryPoint
class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    var pageAdapter: ProfileSetupPageAdapter? = null

    /**
     * Unlike the other setup pages, this binding's second argument is ProfileSetupObserver index 3
     * rather than FragmentBindingCleanup.
     */
    val binding: ProfileSetupLayoutBinding by viewBinding(ProfileSetupBindingFactory,
        ProfileSetupObserver(this, 3)
    )

    /**
     * The plain lazy is synchronized. The cast throws ClassCastException if
     * ProfileSetupStoreSupplier(this, 3) returns anything other than a NavBackStackEntry.
     */
    val viewModel: ProfileSetupViewModel3 by run {
        // the store owner is resolved once and shared by the producers
        val storeOwner = lazy { ProfileSetupStoreSupplier(this, 3).invoke() as NavBackStackEntry }
        BillingEventService(
            ProfileSetupViewModel3::class,
            LazyStoreProducer(storeOwner, 20),
            ProviderSupplier(10, this, storeOwner),
            LazyStoreProducer(storeOwner, 21)
        )
    }

    val sharedViewModel: StartupViewModel by BillingEventService(
        StartupViewModel::class,
        ProfileSetupStoreSupplier(this, 0),
        ProfileSetupStoreSupplier(this, 2),
        ProfileSetupStoreSupplier(this, 1)
    )

    /**
     * This is a Lazy object, not a delegate, so callers must read navArgs.value to get the
     * controller.
     */
    val navArgs: Lazy<Navigator> = UiHelpers.lazyController(this)

    /**
     * A single callback instance is kept as a field so that the same object is registered with the
     * pager.
     */
    val pageChangeCallback = PageChangeListener(8, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is at least STARTED and is removed on destroy. Passing true enables it from the
        // start.
        activity?.onBackPressedDispatcher?.addCallback(this, ProfileSetupBackCallback(true))

        // Because it is registered in onCreate, the listener outlives view recreation. Each
        // delivered result creates a fresh SwitchCallback(15) to handle the key and bundle.
        setFragmentResultListener("request_pincode_set") { key, result -> SwitchCallback(15, this).invoke(key, result) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ListenerAdapter(15, this))

        val setupBinding = binding
        // With user input off, pages change only when code sets the current item, which keeps the
        // flow in the order the view model dictates.
        setupBinding.pager.isUserInputEnabled = false
        val viewPager = setupBinding.pager
        // Up to three pages on each side of the current one stay created, so neighbouring setup
        // pages keep their state.
        viewPager.offscreenPageLimit = 3
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        val selectedColor = ActiveEventHolder.primaryColor()
        val pageIndicator = setupBinding.pagerIndicator
        pageIndicator.setSelectedColor(selectedColor)
        // Only the selected dot follows the event colour. Unselected dots use a fixed theme colour
        // resource.
        pageIndicator.setUnselectedColor(requireContext().getColor(R.color.color_on_background_40))

        binding.back.setOnClickListener(ProfileSetupClickListener(this, 0))
        binding.startNumberInfo.setOnClickListener(ProfileSetupClickListener(this, 1))

        // The shared profile goes through observeEventValue and ForwardingObserver(20), not a
        // plain observe.
        ColorResolver.observeEventValue(sharedViewModel.profile, viewLifecycleOwner, ForwardingObserver(20, this))

        viewModel.currentPage.observe(viewLifecycleOwner, ProfileSetupStateObserver(ProfileSetupObserver(this, 0), 0))
        viewModel.nextEventView.observe(viewLifecycleOwner, ProfileSetupStateObserver(ProfileSetupObserver(this, 1), 0))
        viewModel.skipEventView.observe(viewLifecycleOwner, ProfileSetupStateObserver(ProfileSetupObserver(this, 2), 0))
        // The notifications and live tracking pages go on through ProfileSetupViewModel.nextStep().
        val steps by hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profileSetup)
        // The argument is true only on the last page. For example, with 4 pages and currentItem 3,
        // the check is 3 == 4 - 1, which is true. With no adapter, itemCount falls back to 0 and
        // the target becomes -1, so the result is false. The local delegate resolves here and
        // needs R.id.profileSetup to be on the back stack.
        steps.nextStepEvent.observe(viewLifecycleOwner) { viewModel.advancePage(binding.pager.currentItem == (binding.pager.adapter?.itemCount ?: 0) - 1) }
    }
}
