/*
 * Shows the event's live route map. onViewCreated wires the buttons, bottom navigation, bottom
 * sheet and weather panels to handler objects, observes the TrackingViewModel, then launches
 * initMap. initMap waits until the Google map is ready and loaded, styles it, stores it in
 * googleMap, and redraws the current route and poi markers. Every location path checks permission
 * first: without it, the path asks through locationPermissionLauncher; with it, fused updates
 * arrive on the main looper until onPause removes them.
 */
package nu.veldezo.event_core.feature.route

import analytics.EventProperties
import analytics.AnalyticsEvent
import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.eventfilter.FunctionObserverAdapter
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.layouts.FragmentRouteMapBinding
import app.ui.AlertDialogBuilder
import com.google.android.material.color.MaterialColors
import extensions.observeEvent
import extensions.viewBinding
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nav.lazyNavController
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import markers.MapMarkerManager
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import app.ranking.ForwardingObserver
import permissions.LocationPermissions
import routemap.MapLoadedListener
import routemap.MapReadyListener
import app.ui.compose.RouteMapClickHandler
import app.ui.compose.RouteMapCallbacks
import app.ui.compose.RouteMapDialogClickListener
import routemap.RouteMapLocationCallback
import app.ui.compose.RouteMapResultHandler
import app.ui.compose.RouteMapUpdater
import app.ui.compose.checkTracking
import app.ui.compose.refreshRaceRepo
import app.ui.compose.BottomSheetStateListener
import app.ui.compose.RouteMapSupplier
import app.ui.compose.RouteMapProvider
import app.feedback.LocationStateTracker
import app.ui.compose.TrackingViewModel
import routemap.WeatherAlertsContent
import routemap.WeatherContent
import androidx.navigation.NavController
import event.ActiveEventHolder

/**
 * Because it extends Hilt_RouteMapFragment, the base constructor supplies the fragment_route_map
 * layout, and injection has already run in onAttach by the time onCreate is called.
 */
class RouteMapFragment : Hilt_RouteMapFragment() {

    val binding by viewBinding(FragmentRouteMapBinding::bind)
    /**
     * Null until initMap has finished both of its waits; every use in this class goes through ?.,
     * so calls made before then do nothing.
     */
    var googleMap: GoogleMap? = null
    val viewModel: TrackingViewModel by viewModels()
    /**
     * Assigned at the end of initMap and null before that.
     */
    var tickerController: MapMarkerManager? = null
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    val preferences: NavController by lazyNavController()

    // The same controller, under the name the sheet observer reads.
    val navController: NavController get() = preferences

    var mapType: MapType = MapType.STANDARD

    /**
     * Registered in a field initializer during construction, because the activity result API
     * requires registration before the fragment is started.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), RouteMapCallbacks(4, this))

    val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), RouteMapCallbacks(0, this))

    /**
     * Asks for a high-accuracy fix and accepts none faster than the fastest interval, so
     * locationCallback fires at most about once every 2500 ms.
     */
    val locationRequest = LocationRequest.create().apply {
        interval = 2500 // 2.5 seconds
        fastestInterval = 2500 // 2.5 seconds
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * The same instance goes to requestLocationUpdates and to removeLocationUpdates in onPause;
     * the fused client removes callbacks by instance, so this must stay a single field.
     */
    val locationCallback = RouteMapLocationCallback(0, this)

    /**
     * Built on first access, not at construction.
     */
    val locationTracker by lazy { RouteMapSupplier(0, this)() as LocationStateTracker }

    val sheetCallback = BottomSheetStateListener(0, this)

    /**
     * Registered in onCreate, so the three result keys stay registered for the fragment's lifetime
     * and not per view; a result sent while the fragment is stopped is delivered once it starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("request_selected_race", RouteMapResultHandler(0, this))

        setFragmentResultListener("request_selected_poi", RouteMapResultHandler(1, this))

        setFragmentResultListener("sheet_closed", RouteMapResultHandler(2, this))
    }

    /**
     * Updates stop whenever the fragment leaves the foreground; onResume does not restart them and
     * only refreshes the button icon.
     */
    override fun onPause() {
        super.onPause()
        // Unregister location updates
        LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(locationCallback)
    }

    /**
     * Picks up a permission that was granted or revoked in system settings while the fragment was
     * paused.
     */
    override fun onResume() {
        super.onResume()
        // Update location button based on permission status
        updateLocationButton(hasLocationPermission(false))
    }

    /**
     * Logs the view event, keeps the screen on while this view is shown, and wires the views and
     * observers. Map setup is launched last and finishes asynchronously, so observers set up here
     * can fire while googleMap is still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.locationProvider.sender.track(AnalyticsEvent("live_tracking_view", EventProperties(null, 3)))
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RouteMapCallbacks(3, this))

        binding.backButton.setOnClickListener(RouteMapClickHandler(0, this))

        binding.layersButton.setOnClickListener(RouteMapClickHandler(1, this))

        // Set bottom menu colors
        binding.bottomNavigation.itemRippleColor = ActiveEventHolder.rippleColor()
        binding.myLocationButton.imageTintList = ActiveEventHolder.primaryTint()

        // sheetCallback is added before the state is set, so it is registered before any state
        // change; the sheet starts hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.container as LinearLayout).apply {
            addBottomSheetCallback(sheetCallback)
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Set up bottom navigation menu
        binding.bottomNavigation.apply {
            s1_2.G(this, ActiveEventHolder.primaryColor(), MaterialColors.getColor(requireContext(), R.attr.colorOnBackground, 0))
            setOnItemSelectedListener(RouteMapCallbacks(2, this@RouteMapFragment))
        }

        binding.bottomNavigation.selectedItemId = R.id.unchecked_default

        binding.infoButton.setOnClickListener(RouteMapClickHandler(2, this))

        binding.closeButton.setOnClickListener(RouteMapClickHandler(3, this))

        // The weather panel is composed only when the feature is on; the alerts panel below is
        // always composed. Both compositions are disposed when the view's lifecycle is destroyed.
        val enabled = Feature.WEATHER.isEnabled()
        val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        if (enabled) {
            binding.weatherView.apply {
                setViewCompositionStrategy(strategy)
                setContent {
                    WeatherContent(this@RouteMapFragment)
                }
            }
        }

        binding.weatherAlertsView.apply {
            setViewCompositionStrategy(strategy)
            setContent {
                WeatherAlertsContent(this@RouteMapFragment)
            }
        }

        binding.myLocationButton.setOnClickListener(RouteMapClickHandler(4, this))

        // Runs on the view model's scope, so this work is not cancelled when the view is
        // destroyed, only when the view model is cleared; it runs apart from the race refresh
        // below.
        viewModel.let { model ->
            model.viewModelScope.launch {
                model.checkTracking()
            }
        }

        viewModel.let { model ->
            model.viewModelScope.launch {
                model.refreshRaceRepo()
            }
        }

        viewModel.isTrackingLiveData.observeEvent(viewLifecycleOwner, ForwardingObserver(1, this)::onChanged)

        viewModel.races.observe(viewLifecycleOwner, FunctionObserverAdapter(
            RouteMapUpdater(4, this@RouteMapFragment), 6))

        viewModel.refreshSignalLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(
            RouteMapUpdater(5, this@RouteMapFragment), 6))

        viewModel.showRoute.observe(viewLifecycleOwner, FunctionObserverAdapter(RouteMapUpdater(1, this), 6))
        // showRoute stays true from race to race: each race picked while it is shown draws its own route.
        viewModel.raceIdFlow.observe(viewLifecycleOwner) { if (viewModel.showRoute.value == true) RouteMapUpdater(1, this)(true) }

        viewModel.poiMarkers.observe(viewLifecycleOwner, FunctionObserverAdapter(RouteMapUpdater(0, this), 6))

        // The race preview the replay button starts and stops (RouteMapClickHandler 3) runs here.
        viewModel.mapStateLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(RouteMapUpdater(2, this), 6))

        // Runs on the fragment's lifecycleScope, not the view's, so the coroutine is cancelled
        // only when the fragment is destroyed.
        lifecycleScope.launch {
            initMap()
        }
    }

    /**
     * Waits twice, in order: getMapAsync hands over the map object, then the loaded callback
     * resumes once the map has finished rendering. Only the first wait is cancellable.
     */
    suspend fun initMap() {
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // Wait until the map is ready, then until it has loaded
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync(MapReadyListener(continuation, 0))
        }
        suspendCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback(MapLoadedListener(continuation, 0))
        }
        map.apply {
            // Set map style
            this@RouteMapFragment.context?.let { context ->
                setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_no_icons))
            }

            // Clears the map, so the route and markers drawn after this start from an empty map.
            clear()
            setOnInfoWindowClickListener(RouteMapCallbacks(1, this@RouteMapFragment))
            // Turns off the built-in controls, including the default my-location button, since
            // myLocationButton replaces it. Rotation gestures are off, but moveCamera in
            // updateChaseCamera can still set the bearing.
            uiSettings.apply {
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isIndoorLevelPickerEnabled = false
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
            }
        }
        // Assigned only after styling, so code that reads googleMap never gets an unstyled map.
        googleMap = map
        // What was to be drawn before the map was ready: the route, then the poi markers.
        viewModel.showRoute.value?.takeIf { it }?.let { RouteMapUpdater(1, this).invoke(it) }
        viewModel.poiMarkers.value?.let { RouteMapUpdater(0, this).invoke(it) }

        // Created after googleMap is set and after the route and poi markers are drawn.
        tickerController = MapMarkerManager(
            map,
            viewModel::openRaceTicker,
            viewModel::openHighlightTicker,
            RouteMapSupplier(1, this@RouteMapFragment),
            RouteMapProvider(this@RouteMapFragment, 1),
        )

        // First check if we have location permission and enable location layer
        if (hasLocationPermission(false)) {
            googleMap?.setMyLocationEnabled(true)
        } else {
            // The grant result goes to the callback given to locationPermissionLauncher, so in
            // this branch initMap does not turn on the location layer itself.
            requestLocationPermission()
        }
    }

    /**
     * Without permission it only asks and returns, so updates start on a later call after the
     * grant. With permission it starts updates first, then checks the device location settings and
     * reports the outcome to RouteMapUpdater(3, this).
     */
    fun startLocationTracking() {
        // First check if we have location permission
        if (!hasLocationPermission(false)) {
            requestLocationPermission()
            return
        }

        startLocationUpdates()

        LocationPermissions.checkLocationSettings(requireContext(), RouteMapUpdater(3, this))
    }

    /**
     * The check makes repeated calls do nothing once permission is granted; every call in this
     * class passes false for checkPreciseLocation.
     */
    fun requestLocationPermission() {
        if (!hasLocationPermission(false)) {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    fun hasLocationPermission(checkPreciseLocation: Boolean): Boolean {
        return LocationPermissions.isGranted(requireContext(), checkPreciseLocation)
    }

    /**
     * Lint cannot see the runtime check made through hasLocationPermission, so the warning is
     * suppressed; the call runs only when that check passes.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (hasLocationPermission(false)) {
            LocationServices.getFusedLocationProviderClient(requireContext()).requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
        } else {
            // Request location permission
            requestLocationPermission()
        }
    }

    /**
     * Moves the camera only in CHASE mode; fixes in other modes are ignored. For example, a fix
     * with bearing 90 sets zoom 18 and tilt 45 with the view facing east. moveCamera jumps without
     * animating, so at 2.5 s updates the view steps instead of gliding.
     */
    fun updateChaseCamera(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)

        if (viewModel.viewMode.value == MapViewMode.CHASE) {
            googleMap?.let { map ->
                // Zoomed in, tilted and aligned with the direction of travel
                map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 18f, 45f, location.bearing))
                )
            }
        }
    }

    /**
     * The mode is stored in the view model first, so the next fix sees it. TOP_DOWN frames the
     * selected race's route and does not stop running updates; every other mode starts tracking,
     * which may only ask for permission.
     */
    fun setMapViewMode(mode: MapViewMode) {
        viewModel.setMapViewMode(mode)

        // Handle location tracking for different view modes
        if (mode == MapViewMode.TOP_DOWN) {
            viewModel.raceIdFlow.value?.let { zoomToRoute(it.routePoints()) }
        } else {
            // In the other modes, ensure we're tracking location
            startLocationTracking()
        }
    }

    fun showLocationRationale() {
        AlertDialogBuilder(requireContext()).apply {
            setIcon(R.drawable.ic_signal, null)
            setTitle(R.string.route_gps_tracking_permission_rationale_title)
            setMessage(R.string.route_gps_tracking_permission_rationale_message)
            setPositiveButton(
                R.string.gps_tracking_permission_rationale_grant,
                RouteMapDialogClickListener(this@RouteMapFragment, 0)
            )
            setNegativeButton(R.string.general_cancel)
            show()
        }
    }

    /**
     * Builds the bounding box of the points and animates to it over 500 ms with 100 px padding. An
     * empty list or a null map leaves the camera where it is.
     */
    fun zoomToRoute(points: List<LatLng>) {
        if (points.isNotEmpty()) {
            val bounds = if (points.isEmpty()) {
                null
            } else {
                val builder = LatLngBounds.Builder()
                points.forEach { builder.include(it) }
                builder.build()
            }

            if (bounds != null) {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 100),
                    500,
                    null
                )
            }
        }
    }

    /**
     * Only changes the icon; the button stays clickable either way, so taps still reach
     * RouteMapClickHandler(4, this).
     */
    fun updateLocationButton(isGranted: Boolean) {
        binding.myLocationButton.setImageResource(
            if (isGranted) R.drawable.ic_my_location_circle
            else R.drawable.ic_my_location_disabled_circle
        )
    }
}
