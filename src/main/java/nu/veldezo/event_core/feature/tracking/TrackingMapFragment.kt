/*
 * Shows a live tracking map with a participant pager, a bottom sheet and a set of action buttons,
 * and runs the device's GPS location updates. onCreate registers fragment result listeners and
 * handles a launch from a tile. onViewCreated wires the views, starts the view model coroutines
 * and observes their LiveData. setupMap configures the Google map only after it is ready and
 * loaded, and until then the map and marker manager fields stay null. Location goes through
 * permission and GPS checks, then through the fused provider with locationRequest and
 * locationCallback, and onPause stops it.
 */
package nu.veldezo.event_core.feature.tracking

import app.tracking.StartGpsTrackingAction
import app.eventfilter.RoleSelectionTracker
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.race.SelectableItem
import app.ui.compose.BottomSheetStateListener
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import nav.lazyNavController
import extensions.viewBinding
import extensions.observeEvent
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.ui.AlertDialogBuilder
import analytics.EventProperties
import analytics.AnalyticsEvent
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.FlowUtils
import app.feedback.LocationStateTracker
import markers.MapMarkerManager
import app.layouts.EventHomeBinding
import app.tracking.FragmentTrackingMapBinder
import app.tracking.ParticipantAdapter
import app.tracking.TrackingCallback
import androidx.appcompat.app.AlertDialog
import nu.veldezo.event_core.global.Feature
import app.ranking.ForwardingObserver
import androidx.viewpager2.widget.MarginPageTransformer
import app.ui.selfie.PageChangeDispatcher
import permissions.LocationPermissions
import event.ActiveEventHolder
import app.tracking.mapObserverSetupJob
import app.tracking.TrackingClickListener
import app.tracking.MapViewModel
import app.tracking.TrackingMapAction
import app.tracking.TrackingMapListener
import app.eventfilter.FunctionObserverAdapter
import app.tracking.GpsDialogClickListener
import app.tracking.TrackingMapFragmentArgs
import app.tracking.RaceTitleObserver
import app.tracking.TrackingLocationCallback
import app.tracking.TrackingMapContent
import app.tracking.SelectionResultListener
import app.tracking.ParticipantViewModel
import app.tracking.LiveTimingPollingCoroutine
import app.tracking.TrackingLoader
import app.tracking.EventWeatherCoroutine
import tracking.TrackingStatusJob
import app.tracking.profileWatchCoroutine
import kotlinx.coroutines.launch

/**
 * The click listeners, map listeners and observer callbacks here are built from this fragment plus
 * an integer, so each handler is told apart only by that number.
 */
class TrackingMapFragment : Hilt_TrackingMapFragment() {
	val binding: EventHomeBinding by viewBinding(
		FragmentTrackingMapBinder.BINDER,
		TrackingCallback(this, 1)
	)

	/**
	 * Both view models are scoped to this fragment through viewModels(), so they survive
	 * configuration changes and keep their state while the view is rebuilt.
	 */
	val trackingViewModel: ParticipantViewModel by viewModels()
	val secondaryViewModel: MapViewModel by viewModels()

	// The tracking view model, under the name EventSideEffectHandler 10 reads.
	val viewModel: ParticipantViewModel get() = trackingViewModel

	// The map view model, under the name MapObserverSetupJob reads.
	val viewModel2: MapViewModel get() = secondaryViewModel

	val stateHolder: NavController by lazyNavController()

	// The same controller, under the name TrackingCallback and ForwardingObserver read.
	val navController: NavController get() = stateHolder

	// The arguments' lazy holder, under the name CallbackDispatcher 5 reads (locationState.value).
	val locationState = navArgs<TrackingMapFragmentArgs>()

	/**
	 * Delegates to locationState, so args and locationState.value are the same parsed arguments;
	 * reading them before the fragment has arguments throws.
	 */
	val args: TrackingMapFragmentArgs by locationState

	/**
	 * Starts as STANDARD and is not reassigned anywhere in this class.
	 */
	var mapType: MapType = MapType.STANDARD

	@Inject
	lateinit var analytics: RoleSelectionTracker

	/**
	 * Stays null until setupMap finishes configuring the map, which is why every use here goes
	 * through a safe call.
	 */
	var map: GoogleMap? = null
	/**
	 * Created in setupMap together with map, so the two are null or set together.
	 */
	var raceHighlightsHandler: MapMarkerManager? = null

	/**
	 * The bottom sheet behavior for the overlay container
	 */
	var bottomSheet: BottomSheetBehavior<*>? = null

	var navigationHandler: AlertDialog? = null

	// The bottom sheet's participant timeline; a tapped row opens that participant's tracking.
	val participantTimelineAdapter = ParticipantAdapter(TrackingCallback(this, 2))

	// The pager's adapter, under the name CallbackDispatcher 5 reads.
	val pagerAdapter: ParticipantAdapter get() = participantTimelineAdapter

	/**
	 * Registered on the view pager in onViewCreated.
	 */
	val pageChangeCallback = PageChangeDispatcher(4, this)

	/**
	 * Activity result launchers
	 */
	val requestMultiplePermissions =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapListener(this, 1))
	/**
	 * Same contract as requestMultiplePermissions but with its own result listener, so a request
	 * the user asked for in onLocationPermissionResult is handled apart from the automatic
	 * requests in setupMap and startLocationUpdates.
	 */
	val settingsPermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapListener(this, 2))

	// High accuracy updates every 2.5 seconds
	val locationRequest: LocationRequest = LocationRequest.create().apply {
		interval = 2500L
		// Making the fastest interval equal to the interval keeps other apps' location requests
		// from pushing updates here more often than every 2500 ms.
		fastestInterval = 2500L
		priority = LocationRequest.PRIORITY_HIGH_ACCURACY
	}

	/**
	 * Location callback that will be used to receive location updates
	 */
	val locationCallback = TrackingLocationCallback(1, this)

	/**
	 * Built on first read by invoking TrackingMapAction(this, 1) and casting the result; a result
	 * of any other type throws ClassCastException there.
	 */
	val gpsChecker: LocationStateTracker by lazy { TrackingMapAction(this, 1)() as LocationStateTracker }

	/**
	 * Added to the bottom sheet behavior in onViewCreated.
	 */
	val bottomSheetCallback = BottomSheetStateListener(2, this)

	// Waits for the map to be ready and loaded before configuring it
	suspend fun setupMap() {
		// The map is hosted by a SupportMapFragment inside fragmentContainer; getFragment reads it
		// from that container view.
		val mapFragment = binding.fragmentContainer.getFragment<SupportMapFragment>()
		// Turns the getMapAsync callback into a suspension; because it is cancellable, cancelling
		// the caller stops the wait.
		val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
			mapFragment.getMapAsync { continuation.resume(it) }
		}
		// Waits until the map has finished loading; suspendCoroutine is not cancellable, so the
		// coroutine stays suspended until the load callback fires.
		suspendCoroutine<Unit> { continuation ->
			googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
		}

		// The style is applied only while the fragment still has a context; otherwise the default
		// style stays.
		context?.let {
			googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style_no_icons))
		}
		// Removes any markers or shapes before the new marker manager takes over the map.
		googleMap.clear()
		googleMap.setOnInfoWindowClickListener(TrackingMapListener(this, 0))
		// With rotate gestures and the compass off, the map cannot be turned by the user.
		googleMap.uiSettings.run {
			isCompassEnabled = false
			isMapToolbarEnabled = false
			isIndoorLevelPickerEnabled = false
			isMyLocationButtonEnabled = false
			isRotateGesturesEnabled = false
		}
		// The map is published only after it is styled and configured.
		map = googleMap
		// The marker manager receives method references bound to this trackingViewModel instance,
		// plus two fragment-bound providers.
		raceHighlightsHandler = MapMarkerManager(
			googleMap,
			trackingViewModel::openRaceTicker,
			trackingViewModel::openHighlightTicker,
			TrackingMapProvider(this, 0),
			TrackingMapAction(this, 0)
		)

		// Turning on the my-location layer without a granted location permission throws
		// SecurityException, so it is done only after the check; otherwise both permissions are
		// requested, and TrackingMapListener(this, 1) handles the result.
		if (hasLocationPermission(false)) {
			map?.isMyLocationEnabled = true
		} else if (!hasLocationPermission(false)) {
			requestMultiplePermissions.launch(
				arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
			)
		}
	}

	/**
	 * Checks run in a fixed order: the rationale dialog first, then a missing fine permission when
	 * requestPermission is set, then GPS being off, and only then action. Example: only coarse is
	 * granted, requestPermission is true and no rationale is due, so the permission request is
	 * launched and action is skipped.
	 */
	fun onLocationPermissionResult(requestPermission: Boolean, action: () -> Any?) {
		val hasPermission = hasLocationPermission(true)
		val showRationale =
			shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") ||
					shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
		// Read before the rationale check, so gpsChecker is created even on the rationale path.
		val isGpsEnabled = gpsChecker.isGpsEnabled(requireContext())

		if (showRationale) {
			showLocationRationaleDialog()
			return
		}

		if (!hasPermission && requestPermission) {
			if (!hasLocationPermission(true)) {
				// Goes through settingsPermissionLauncher, whose result is handled by
				// TrackingMapListener(this, 2).
				settingsPermissionLauncher.launch(
					arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
				)
			}
			return
		}

		// Cancelling this dialog ends the flow without running action; only the positive button
		// continues, through GpsDialogClickListener(this, 4).
		if (!isGpsEnabled) {
			AlertDialogBuilder(requireContext()).apply {
				setIcon(R.drawable.ic_signal, null)
				setTitle(R.string.profile_setup_gps_enable_gps)
				setMessage(R.string.profile_setup_gps_description)
				setPositiveButton(
					R.string.profile_setup_gps_enable_gps,
					GpsDialogClickListener(this@TrackingMapFragment, 4)
				)
				setNegativeButton(R.string.general_cancel)
				show()
			}
			return
		}

		// Reached only when no rationale is due, permission is granted or was not to be requested,
		// and GPS is on.
		action()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Registered in onCreate rather than with the view, so the listeners stay registered
		// across view recreation; results are delivered once the fragment is at least STARTED.
		setFragmentResultListener("request_selected_race", SelectionResultListener(this, 0))
		setFragmentResultListener("request_selected_poi", SelectionResultListener(this, 1))
		setFragmentResultListener("sheet_closed", SelectionResultListener(this, 2))

		// When opened from a tile with GPS off, the system location settings open and the early
		// return skips registering the stop hook below.
		if (args.isFromTile) {
			if (!gpsChecker.isGpsEnabled(requireContext())) {
				startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
				return
			}
			// Hands removeLocationUpdates to the map view model as its stop-tracking hook.
			secondaryViewModel.setOnStopTracking(::removeLocationUpdates)
		}
	}

	/**
	 * Every pause stops location updates, stops the refresher, clears pending items and cancels
	 * the location job, so anything resumed later has to start them again.
	 */
	override fun onPause() {
		super.onPause()

		// Stop listening for gps signals
		removeLocationUpdates()

		val tracking = trackingViewModel
		tracking.refresher.stop()
		tracking.pendingItems.clear()

		// Despite the local name, this reads trackingViewModel; the job reference is cleared after
		// cancelling it.
		val secondary = trackingViewModel
		secondary.locationJob?.cancel(null)
		secondary.locationJob = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Sends a live_tracking_view event each time the view is created.
		trackingViewModel.analytics.sender.track(
			AnalyticsEvent("live_tracking_view", EventProperties(null, 3))
		)

		// Prevent screen from locking
		requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		// Apply insets
		ViewCompat.setOnApplyWindowInsetsListener(binding.root, TrackingMapListener(this, 3))

		// Hide navigation buttons by default
		binding.fabShare.visibility = View.GONE
		// These buttons are hidden here, but they still get click listeners further down.
		binding.fabAdd.visibility = View.GONE

		binding.primaryAction.setOnClickListener(TrackingClickListener(this, 0))
		binding.fabFavorite.imageTintList = ActiveEventHolder.primaryTint()
		binding.tertiaryAction.setOnClickListener(TrackingClickListener(this, 1))
		binding.fabFavorite.setOnClickListener(TrackingClickListener(this, 2))
		binding.fabEdit.setOnClickListener(TrackingClickListener(this, 3))
		binding.pagerIndicator.setSelectedDotColor(ActiveEventHolder.primaryColor())
		binding.footerButton.setOnClickListener(TrackingClickListener(this, 10))
		binding.bottomNav.setItemRippleColor(ActiveEventHolder.rippleColor())
		binding.footerButton.backgroundTintList = ActiveEventHolder.primaryTint()
		binding.loadingBar.indeterminateTintList = ActiveEventHolder.primaryTint()

		// MarginPageTransformer takes its margin in pixels, so pages are 24 px apart whatever the
		// screen density.
		with(binding.viewPager) {
			setPageTransformer(MarginPageTransformer(24))
			adapter = participantTimelineAdapter

			binding.pagerIndicator.d(this)
			registerOnPageChangeCallback(pageChangeCallback)
		}

		// Initialize the bottom sheet behavior
		BottomSheetBehavior.from(binding.expandablePanel.root as LinearLayout).run {
			addBottomSheetCallback(bottomSheetCallback)
			state = BottomSheetBehavior.STATE_HIDDEN
			bottomSheet = this
		}

		with(binding.bottomNav) {
			// The second color comes from the theme's colorOnBackground and falls back to 0 if the
			// attribute cannot be resolved.
			s1_2.G(this, ActiveEventHolder.primaryColor(), MaterialColors.getColor(requireContext(), R.attr.colorOnBackground, 0))
			setOnItemSelectedListener(TrackingMapListener(this@TrackingMapFragment, 4))
		}

		// Set the unchecked default tab as selected
		binding.bottomNav.selectedItemId = R.id.unchecked_default

		binding.secondaryButton.setOnClickListener(TrackingClickListener(this, 4))
		binding.iconImage.setOnClickListener(TrackingClickListener(this, 5))
		binding.avatarImage.setOnClickListener(TrackingClickListener(this, 6))
		binding.thumbImage.setOnClickListener(TrackingClickListener(this, 7))
		binding.statusImage.setOnClickListener(TrackingClickListener(this, 8))
		binding.fabMain.setOnClickListener(TrackingClickListener(this, 9))
		binding.bannerImage.setOnClickListener(TrackingClickListener(this, 11))
		binding.logoImage.setOnClickListener(TrackingClickListener(this, 12))
		binding.fabAdd.setOnClickListener(TrackingClickListener(this, 13))
		binding.fabShare.setOnClickListener(TrackingClickListener(this, 14))

		// Disposes each composition when the fragment's view tree lifecycle is destroyed, so
		// Compose content does not outlive the view.
		val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
		// The bottom Compose area gets content only when the WEATHER feature is enabled; otherwise
		// it stays empty.
		if (Feature.WEATHER.isEnabled()) {
			binding.composeBottom.apply {
				setViewCompositionStrategy(compositionStrategy)
				setContent {
					TrackingMapContent(this@TrackingMapFragment, 1).Content()
				}
			}
		}

		binding.composeTop.apply {
			setViewCompositionStrategy(compositionStrategy)
			setContent {
				TrackingMapContent(this@TrackingMapFragment, 0).Content()
			}
		}

		// These coroutines run in viewModelScope, so they outlive the view and are launched again
		// each time onViewCreated runs.
		trackingViewModel.let { it.viewModelScope.launch { EventWeatherCoroutine(it) } }
		trackingViewModel.let { it.viewModelScope.launch { profileWatchCoroutine(it) } }
		trackingViewModel.let { it.viewModelScope.launch { it.TrackingLoader() } }
		// Only the polling coroutine's handle is kept, in pollingJob.
		trackingViewModel.let { it.pollingJob = it.viewModelScope.launch { LiveTimingPollingCoroutine(it) } }
		trackingViewModel.let { it.viewModelScope.launch(block = TrackingStatusJob(it, null)) }
		// The event's races with their routes and loops, stored for the race list and the map (as the route map syncs them).
		trackingViewModel.let { it.viewModelScope.launch { app.result.handleResult(app.result.safeApiCall { it.raceRepository.syncRoutes() }) } }

		trackingViewModel.cameraEvent.observeEvent(viewLifecycleOwner, ForwardingObserver(18, this)::onChanged)

		// Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
		// and is not registered twice after recreation.
		trackingViewModel.isLeaderboardActive.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 3), 22))
		trackingViewModel.participantTimeline.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 4), 22))
		trackingViewModel.navigationItems.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 5), 22))
		trackingViewModel.mapEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 6), 22))
		trackingViewModel.runnerEvent.observe(viewLifecycleOwner, RaceTitleObserver(this, 1))

		secondaryViewModel.gpsState.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 7), 22))
		secondaryViewModel.showGpsDisabledPopup.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 8), 22))
		// Merges the map view model's trackingProgress with the tracking view model's timeline
		// into one observed source.
		FlowUtils.combineLiveStates(secondaryViewModel.trackingProgress, trackingViewModel.participantTimeline)
			.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 9), 22))
		secondaryViewModel.leadersEvent.observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this, 10), 22))

		// Uses the fragment's lifecycleScope, not the view's, so this job is cancelled only when
		// the fragment itself is destroyed.
		lifecycleScope.launch { mapObserverSetupJob(this) }
	}

	/**
	 * setupMap and startLocationUpdates pass false; onLocationPermissionResult passes true.
	 * requireContext throws if the fragment is detached.
	 */
	fun hasLocationPermission(requireFine: Boolean): Boolean =
		LocationPermissions.isGranted(requireContext(), requireFine)

	/**
	 * The fused client matches updates by callback instance, so this removes only what was
	 * registered with the same locationCallback.
	 */
	fun removeLocationUpdates() {
		LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(locationCallback)
	}

	/**
	 * Updates arrive on the main looper at the 2500 ms high-accuracy rate of locationRequest;
	 * without permission, the same permission request as in setupMap is launched instead.
	 */
	fun startLocationUpdates() {
		if (hasLocationPermission(false)) {
			val client = LocationServices.getFusedLocationProviderClient(requireContext())
			client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
			return
		}
		if (!hasLocationPermission(false)) {
			requestMultiplePermissions.launch(
				arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
			)
		}
	}

	fun showNetworkErrorDialog() {
		val context = requireContext()
		AlertDialogBuilder(context).apply {
			setIcon(R.drawable.ic_reset, null)
			setTitle(R.string.general_oops)
			setMessage(R.string.network_error_generic)
			// The OK button is given no listener.
			setPositiveButton(R.string.general_ok, null)
			show()
		}
	}

	/**
	 * Offered when the start is refused because a passing already exists; the restart button starts
	 * tracking again with the time check skipped (GpsDialogClickListener's restart case).
	 */
	fun showRestartRaceDialog() {
		AlertDialogBuilder(requireContext()).apply {
			setTitle(R.string.restart_gps_dialog_title)
			setMessage(R.string.restart_gps_dialog_message)
			setNeutralButton(R.string.general_cancel)
			setSecondaryButton(R.string.general_restart, GpsDialogClickListener(this@TrackingMapFragment, 5))
			show()
		}
	}

	/**
	 * Shown by onLocationPermissionResult when Android says a rationale is due; the grant button
	 * goes to GpsDialogClickListener(this, 0).
	 */
	fun showLocationRationaleDialog() {
		AlertDialogBuilder(requireContext()).apply {
			setIcon(R.drawable.ic_signal, null)
			setTitle(R.string.gps_tracking_permission_rationale_title)
			setMessage(R.string.gps_tracking_permission_rationale_message)
			setPositiveButton(
				R.string.gps_tracking_permission_rationale_grant,
				GpsDialogClickListener(this@TrackingMapFragment, 0)
			)
			setNegativeButton(R.string.general_cancel)
			show()
		}
	}

	/**
	 * An empty list leaves the camera alone, and before setupMap map is null, so nothing happens.
	 * Example: points (0,0) and (1,2) give bounds from southwest (0,0) to northeast (1,2), framed
	 * with 100 px padding and animated over 500 ms. A single point builds zero-size bounds around
	 * it.
	 */
	fun fitMapToBounds(points: List<LatLng>) {
		if (!points.isEmpty()) {
			val bounds = if (points.isEmpty()) {
				null
			} else {
				LatLngBounds.Builder().let { builder ->
					points.forEach { builder.include(it) }
					builder.build()
				}
			}

			if (bounds != null) {
				map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), 500, null)
			}
		}
	}

}
