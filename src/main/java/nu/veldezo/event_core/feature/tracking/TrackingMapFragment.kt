package nu.veldezo.event_core.feature.tracking

import actions.OnLocationReady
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
import livedata.merge
import app.feedback.LocationStateTracker
import markers.MapMarkerManager
import app.layouts.EventHomeBinding
import app.tracking.FragmentTrackingMapBinder
import app.tracking.ParticipantAdapter
import app.tracking.TrackingCallback
import androidx.appcompat.app.AlertDialog
import nu.veldezo.event_core.global.Feature
import app.ranking.ForwardingObserver
import pager.OverlayPageTransformer
import app.ui.selfie.PageChangeDispatcher
import permissions.LocationPermissions
import event.ActiveEventHolder
import tracking.MapSetupJob
import tracking.OverlayAdapter
import app.tracking.MapViewModel
import tracking.TrackingMapAction
import app.tracking.TrackingMapListener
import tracking.TrackingMapClickListener
import app.tracking.GpsDialogClickListener
import app.tracking.TrackingMapFragmentArgs
import tracking.TrackingMapObserver
import tracking.TrackingMapProvider
import app.tracking.SelectionResultListener
import app.tracking.ParticipantViewModel
import tracking.TrackingPollingJob
import tracking.TrackingRefreshJob
import tracking.TrackingStatusJob
import tracking.TrackingSyncJob
import kotlinx.coroutines.launch

class TrackingMapFragment : Hilt_TrackingMapFragment() {
	val binding: EventHomeBinding by viewBinding(
		FragmentTrackingMapBinder.BINDER,
		TrackingMapAction(this, 1)
	)

	val trackingViewModel: ParticipantViewModel by viewModels()
	val secondaryViewModel: MapViewModel by viewModels()

	val navController: NavController by lazyNavController()

	val args: TrackingMapFragmentArgs by navArgs()

	var mapType: MapType = MapType.STANDARD

	@Inject
	lateinit var analytics: RoleSelectionTracker

	var map: GoogleMap? = null
	var markerManager: MapMarkerManager? = null

	/**
	 * The bottom sheet behavior for the overlay container
	 */
	var bottomSheet: BottomSheetBehavior<*>? = null

	var navigationHandler: AlertDialog? = null

	val overlayAdapter = OverlayAdapter(TrackingMapAction(this, 2))

	// The bottom sheet's participant timeline; a tapped row opens that participant's tracking.
	val participantTimelineAdapter = ParticipantAdapter(TrackingCallback(this, 2))

	val pageChangeCallback = PageChangeDispatcher(4, this)

	/**
	 * Activity result launchers
	 */
	val requestMultiplePermissions =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapListener(this, 1))
	val locationRequestLauncher =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapListener(this, 2))

	// High accuracy updates every 2.5 seconds
	val locationRequest: LocationRequest = LocationRequest.create().apply {
		fastestInterval = 2500L
		priority = LocationRequest.PRIORITY_HIGH_ACCURACY
	}

	/**
	 * Location callback that will be used to receive location updates
	 */
	val locationCallback = SelectableItem(1, this)

	val gpsChecker: LocationStateTracker by lazy(TrackingMapProvider(this, 1))

	val bottomSheetCallback = BottomSheetStateListener(2, this)

	// Waits for the map to be ready and loaded before configuring it
	suspend fun setupMap() {
		val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
		// Resumes only once the map is handed over; being cancellable lets leaving the screen
		// abandon the wait rather than hang the setup job.
		val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
			mapFragment.getMapAsync { continuation.resume(it) }
		}
		// A second wait, after the map object is available, so that styling and markers are
		// applied only once the map has finished loading.
		suspendCoroutine<Unit> { continuation ->
			googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
		}

		// The style needs a context; if the fragment is already detached, the style step is
		// skipped and the rest of setup still runs.
		context?.let {
			googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style_no_icons))
		}
		googleMap.clear()
		googleMap.setOnInfoWindowClickListener(TrackingMapListener(this, 0))
		googleMap.uiSettings.run {
			isCompassEnabled = false
			isMapToolbarEnabled = false
			isIndoorLevelPickerEnabled = false
			isMyLocationButtonEnabled = false
			isRotateGesturesEnabled = false
		}
		// The map and marker manager are assigned only after both waits finish, so any code
		// reading them before then must tolerate null.
		map = googleMap
		markerManager = MapMarkerManager(
			googleMap,
			trackingViewModel::openRaceTicker,
			trackingViewModel::openHighlightTicker,
			TrackingMapProvider(this, 0),
			TrackingMapAction(this, 0)
		)

		// Coarse access is enough to show the location layer here; without either permission, both
		// are requested together.
		if (hasLocationPermission(false)) {
			map?.isMyLocationEnabled = true
		} else if (!hasLocationPermission(false)) {
			requestMultiplePermissions.launch(
				arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
			)
		}
	}

	/**
	 * Runs the action only when no rationale is pending, permission is held (or not being
	 * requested) and location services are on; every other path shows a dialog or a request and
	 * returns without running it.
	 */
	fun runWithLocationAccess(requestPermission: Boolean, action: OnLocationReady) {
		// Checked with fine access required, unlike map setup, which accepts coarse.
		val hasPermission = hasLocationPermission(true)
		val showRationale =
			shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") ||
					shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
		val isGpsEnabled = gpsChecker.isGpsEnabled(requireContext())

		// The rationale takes priority over everything else, including the services check, so the
		// caller's action is dropped in that case.
		if (showRationale) {
			showLocationRationaleDialog()
			return
		}

		// When permission is missing but requestPermission is false, control falls through to the
		// services check and may still run the action.
		if (!hasPermission && requestPermission) {
			if (!hasLocationPermission(true)) {
				locationRequestLauncher.launch(
					arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
				)
			}
			return
		}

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

		action.onReady()
	}

	/**
	 * Result listeners are registered in onCreate so results delivered while the view is being
	 * recreated are not lost.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setFragmentResultListener("request_selected_race", SelectionResultListener(this, 0))
		setFragmentResultListener("request_selected_poi", SelectionResultListener(this, 1))
		setFragmentResultListener("sheet_closed", SelectionResultListener(this, 2))

		// If location services are off, the settings screen is opened and the stop-tracking hook
		// is not registered for this creation.
		if (args.trackLocation) {
			if (!gpsChecker.isGpsEnabled(requireContext())) {
				startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
				return
			}
			secondaryViewModel.setOnStopTracking(::removeLocationUpdates)
		}
	}

	/**
	 * Stops device updates, the refresher and the location job on every pause; they are started
	 * again from the map and click paths, not here.
	 */
	override fun onPause() {
		super.onPause()

		// Stop listening for gps signals
		removeLocationUpdates()

		val tracking = trackingViewModel
		tracking.refresher.stop()
		// Pending items are discarded rather than kept across a pause.
		tracking.pendingItems.clear()

		val secondary = secondaryViewModel
		secondary.locationJob?.cancel(null)
		// The job is cleared after cancelling so a later start does not see a stale reference.
		secondary.locationJob = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		trackingViewModel.analytics.sender.track(
			AnalyticsEvent("live_tracking_view", EventProperties(null, 3))
		)

		// Prevent screen from locking
		requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		// Apply insets
		ViewCompat.setOnApplyWindowInsetsListener(binding.root, TrackingMapListener(this, 3))

		// Hide navigation buttons by default
		binding.btnNavigateToPrevious.visibility = View.GONE
		binding.btnNavigateToNext.visibility = View.GONE

		binding.btnMapType.setOnClickListener(TrackingMapClickListener(this, 0))
		binding.btnLocation.imageTintList = ActiveEventHolder.primaryTint()
		binding.btnLocation.setOnClickListener(TrackingMapClickListener(this, 1))
		binding.btnZoomIn.setOnClickListener(TrackingMapClickListener(this, 2))
		binding.btnZoomOut.setOnClickListener(TrackingMapClickListener(this, 3))
		binding.pageIndicator.setSelectedDotColor(ActiveEventHolder.primaryColor())
		binding.btnNavigateToMyLocation.setOnClickListener(TrackingMapClickListener(this, 10))
		binding.navigation.setItemRippleColor(ActiveEventHolder.rippleColor())
		binding.btnDismiss.backgroundTintList = ActiveEventHolder.primaryTint()
		binding.pbLoading.indeterminateTintList = ActiveEventHolder.primaryTint()

		with(binding.overlayContainer) {
			setPageTransformer(OverlayPageTransformer(24))
			adapter = overlayAdapter

			// The indicator is linked to the pager before the page callback is added.
			binding.pageIndicator.d(this)
			registerOnPageChangeCallback(pageChangeCallback)
		}

		// Initialize the bottom sheet behavior
		BottomSheetBehavior.from(binding.sheetOverlay.root as LinearLayout).run {
			addBottomSheetCallback(bottomSheetCallback)
			// The sheet starts in the hidden state and the callback is attached before that, so
			// the callback sees the change.
			state = BottomSheetBehavior.STATE_HIDDEN
			bottomSheet = this
		}

		with(binding.navigation) {
			s1_2.G(this, ActiveEventHolder.primaryColor(), MaterialColors.getColor(requireContext(), R.attr.colorOnBackground, 0))
			setOnItemSelectedListener(TrackingMapListener(this@TrackingMapFragment, 4))
		}

		// Set the unchecked default tab as selected
		binding.navigation.selectedItemId = R.id.unchecked_default

		binding.btnOverlayLeft.setOnClickListener(TrackingMapClickListener(this, 4))
		binding.btnOverlayRight.setOnClickListener(TrackingMapClickListener(this, 5))
		binding.btnZoomToBehindRunner.setOnClickListener(TrackingMapClickListener(this, 6))
		binding.btnDownloadGpx.setOnClickListener(TrackingMapClickListener(this, 7))
		binding.btnShowFollowing.setOnClickListener(TrackingMapClickListener(this, 8))
		binding.btnShowLeading.setOnClickListener(TrackingMapClickListener(this, 9))
		binding.btnShowRunner.setOnClickListener(TrackingMapClickListener(this, 11))
		binding.btnShowParticipants.setOnClickListener(TrackingMapClickListener(this, 12))
		binding.btnNavigateToNext.setOnClickListener(TrackingMapClickListener(this, 13))
		binding.btnNavigateToPrevious.setOnClickListener(TrackingMapClickListener(this, 14))

		// One strategy instance is shared by both compose views.
		val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
		if (Feature.WEATHER.isEnabled()) {
			binding.composeWeather.apply {
				setViewCompositionStrategy(compositionStrategy)
				setContent {
					MapWeatherButton(viewModel = trackingViewModel)
				}
			}
		}

		binding.composeRunnerButton.apply {
			setViewCompositionStrategy(compositionStrategy)
			setContent {
				ZoomToRunnerButton(viewModel = trackingViewModel)
			}
		}

		// These four jobs run in the view model's scope, so they outlive this view and keep going
		// across view recreation until the view model is cleared.
		trackingViewModel.let { it.viewModelScope.launch(block = TrackingRefreshJob(it, null)) }
		trackingViewModel.let { it.viewModelScope.launch(block = TrackingSyncJob(it, null)) }
		trackingViewModel.let { it.viewModelScope.launch(block = TrackingPollingJob(it, null)) }
		trackingViewModel.let { it.viewModelScope.launch(block = TrackingStatusJob(it, null)) }

		// Observers are tied to the view lifecycle so they are removed when the view is destroyed,
		// not the fragment.
		trackingViewModel.cameraEvent.observeEvent(viewLifecycleOwner, ForwardingObserver(18, this)::onChanged)

		trackingViewModel.isLeaderboardActive.observe(viewLifecycleOwner, TrackingMapAction(this, 3))
		trackingViewModel.isProgressActive.observe(viewLifecycleOwner, TrackingMapAction(this, 4))
		trackingViewModel.navigationItems.observe(viewLifecycleOwner, TrackingMapAction(this, 5))
		trackingViewModel.followingState.observe(viewLifecycleOwner, TrackingMapAction(this, 6))
		trackingViewModel.runnerEvent.observe(viewLifecycleOwner, TrackingMapObserver(this, 1))

		secondaryViewModel.poiEvent.observe(viewLifecycleOwner, TrackingMapAction(this, 7))
		secondaryViewModel.locationEvent.observe(viewLifecycleOwner, TrackingMapAction(this, 8))
		// Re-evaluated when either the runner flag or the progress flag changes.
		secondaryViewModel.isRunnerEnabled.merge(trackingViewModel.isProgressActive)
			.observe(viewLifecycleOwner, TrackingMapAction(this, 9))
		secondaryViewModel.leadersEvent.observe(viewLifecycleOwner, TrackingMapAction(this, 10))

		// Map setup runs in the fragment's lifecycle scope, so it is cancelled when the fragment
		// is destroyed, not merely when the view is.
		lifecycleScope.launch(block = MapSetupJob(this, null))
	}

	fun hasLocationPermission(requireFine: Boolean): Boolean =
		LocationPermissions.isGranted(requireContext(), requireFine)

	/**
	 * Uses the same callback instance passed when starting, which is what lets the client match
	 * and remove it.
	 */
	fun removeLocationUpdates() {
		LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(locationCallback)
	}

	/**
	 * With permission, updates use the 2.5-second request and are delivered on the main thread;
	 * without it, permissions are requested and updates must be started again later.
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
			setPositiveButton(R.string.general_ok, null)
			show()
		}
	}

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
	 * An empty list leaves the camera unchanged; otherwise the camera animates over 500 ms to the
	 * points' bounds with 100 px padding.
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
