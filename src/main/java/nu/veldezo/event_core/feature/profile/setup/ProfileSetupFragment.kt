package nu.veldezo.event_core.feature.profile.setup

import extensions.viewBinding
import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.ProfileSetupLayoutBinding
import event.ActiveEventHolder
import app.ranking.ForwardingObserver
import fragmentresults.FragmentResults
import app.ui2.UiHelpers
import insets.ViewInsets
import app.hash.ListenerAdapter
import navigation.BillingEventService
import navigation.Navigator
import pager.PageChangeListener
import producers.LazyStoreProducer
import app.profile.setup.ProfileSetupBindingFactory
import profilesetup.ProfileSetupClickListener
import app.profile.setup.ProfileSetupFunctionObserver
import app.profile.setup.ProfileSetupObserver
import profilesetup.ProfileSetupPageAdapter
import profilesetup.ProfileSetupStateObserver
import app.profile.setup.ProfileSetupStoreSupplier
import app.profile.setup.ProfileSetupViewModel
import app.provider.ProviderSupplier
import app.listeners.SwitchCallback
import app.main.StartupViewModel
import app.util.ColorResolver

@AndroidEntryPoint
class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    /**
     * Nullable because the adapter is only available while a view exists.
     */
    var pageAdapter: ProfileSetupPageAdapter? = null

    val binding: ProfileSetupLayoutBinding by viewBinding(ProfileSetupBindingFactory,
        ProfileSetupObserver(this, 3)
    )

    val viewModel: ProfileSetupViewModel by run {
        // the store owner is resolved once and shared by the producers
        val storeOwner = lazy(ProfileSetupStoreSupplier(this, 3))
        BillingEventService(
            ProfileSetupViewModel::class,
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

    private val navigator: Navigator by UiHelpers.navigatorLazy(this)

    val pageChangeCallback = PageChangeListener(8, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner removes the back callback
        // automatically when the fragment is destroyed; passing true enables it at once.
        activity?.backDispatcher()?.addCallback(this, ProfileSetupFunctionObserver(true))

        // The listener is set in onCreate so a result posted while the view was gone is still
        // delivered once the fragment is restarted.
        FragmentResults.setListener(this, "request_pincode_set", SwitchCallback(15, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewInsets.setInsetsListener(binding.root, ListenerAdapter(15, this))

        val setupBinding = binding
        // Swiping is disabled so pages only change through the next and back buttons, letting each
        // step be checked before moving on.
        setupBinding.viewPager.isUserInputEnabled = false
        val viewPager = setupBinding.viewPager
        // Keeping three offscreen pages retains neighbouring steps, so their input survives paging
        // back and forth.
        viewPager.offscreenPageLimit = 3
        viewPager.a(pageChangeCallback)

        val selectedColor = ActiveEventHolder.primaryColor()
        val pageIndicator = setupBinding.pageIndicatorView
        pageIndicator.setSelectedColor(selectedColor)
        pageIndicator.setUnselectedColor(requireContext().getColor(R.color.color_on_background_40))

        binding.back.setOnClickListener(ProfileSetupClickListener(this, 0))
        binding.btnNext.setOnClickListener(ProfileSetupClickListener(this, 1))

        // The startup event value is forwarded here so setup can react once app startup completes.
        ColorResolver.observeEventValue(sharedViewModel.startupEvent, viewLifecycleOwner, ForwardingObserver(20, this))

        viewModel.state.observe(viewLifecycleOwner, ProfileSetupStateObserver(ProfileSetupObserver(this, 0), 0))
        viewModel.snackbarEvent.observe(viewLifecycleOwner, ProfileSetupStateObserver(ProfileSetupObserver(this, 1), 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, ProfileSetupStateObserver(ProfileSetupObserver(this, 2), 0))
    }
}
