/*
 * Builds Google Maps marker icons from inflated layouts, draws a course's timing loops and route
 * polyline, and offers distance helpers over a route held as an index-ordered list of LatLng plus
 * a city-name reverse geocoder. addTimelineOverlays drives drawing: it clears the map, turns each
 * visible TimingLoop into a marker with the icon builders, adds the polyline, then fits the camera
 * directly or after a root view is laid out. findPointAtDistance and collectNearbyPoints walk the
 * path by index, measuring segments with distanceMeters; reverseGeocode goes through
 * lookupAddress, which picks the Geocoder call by API level.
 */
package app.feedback

import android.content.Context
import android.content.res.ColorStateList
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding3.MarkerBinding
import event.ActiveEventHolder
import app.event.model.IndexWithFraction
import app.layouts.BackgroundImageBinding
import app.logging.Log2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import app.markers.MarkerIconBuilder
import app.util.ColorResolver
import androidx.core.view.doOnLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils
import java.util.TreeMap
import kotlin.coroutines.suspendCoroutine
import com.google.android.material.color.MaterialColors
import androidx.core.graphics.drawable.toBitmap

/**
 * Map utilities
 */
object MapUtils {

    /**
     * Create a marker icon for a sport.
     */
    fun createSportMarkerIcon(context: Context, sport: Sport, isLightTheme: Boolean) = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(MarkerIconBuilder(
        context
    ).apply {
        // Build the view
        val view = LayoutInflater.from(context).inflate(R.layout.marker_sport, null, false)
        val markerView = view as FrameLayout
        // Fails fast with the icon's resource name when the lookup yields no ImageView, so a
        // marker_sport layout without that ID errors here instead of giving a blank marker.
        val icon = com.google.common.util.concurrent.b_2.o(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.icon))

        // Set the colors
        val color = sport.getColor(context)
        icon.setImageResource(sport.iconRes)
        // Dark theme fills the marker background with the sport colour and paints the glyph in the
        // theme backgroundColor; light theme swaps the two roles.
        if (!isLightTheme) {
            markerView.backgroundTintList = ColorStateList.valueOf(color)
            icon.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(markerView, R.attr.backgroundColor))
        } else {
            markerView.backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(markerView, R.attr.backgroundColor))
            icon.imageTintList = ColorStateList.valueOf(color)
        }

        // Build the icon
        setBackground(null)
        setContentView(view)
    }.makeIcon())

    /**
     * Create a marker icon for a POI.
     */
    fun createPoiMarkerIcon(context: Context, poi: Poi, isLightTheme: Boolean) = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(MarkerIconBuilder(
        context
    ).apply {
        // Build the view
        val view = MarkerBinding.inflatePoiMarker(LayoutInflater.from(context))
        val markerView = view.root as FrameLayout
        val icon = view.secondaryView as ImageView
        val bg = view.primaryView as ImageView

        // Set the colors
        val color = MaterialColors.getColor(markerView, R.attr.backgroundColor)
        // Light theme uses ActiveEventHolder's marker tint list, otherwise colorPrimary resolved
        // through ActiveEventHolder.context rather than the context parameter; the glyph always
        // gets the theme backgroundColor.
        val color2 = if (isLightTheme) ActiveEventHolder.markerTintList() else ColorStateList.valueOf(ActiveEventHolder.context.getColor(R.color.colorPrimary))
       bg.imageTintList =color2
        // A POI without an icon keeps whatever image the layout supplies, yet it is still tinted
        // on the next line.
        poi.icon?.let { icon.setImageResource(it.imageRes) }
        icon.imageTintList = ColorStateList.valueOf(color)

        // Build the icon
        setBackground(null)
        setContentView(markerView)
    }.makeIcon())

    /**
     * Create a marker icon for the start position.
     */
    fun createStartMarkerIcon(context: Context, isLightTheme: Boolean = true) = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(MarkerIconBuilder(
        context
    ).apply {
        // Build the view
        val binding = BackgroundImageBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.marker_start, null, false)
        )
        val color2 = if (isLightTheme) ActiveEventHolder.markerTintList() else ColorStateList.valueOf(ActiveEventHolder.context.getColor(R.color.colorPrimary))
        binding.backgroundImage.imageTintList = color2

        // Build the icon
        setBackground(null)
        setContentView(binding.rootLayout)
    }.makeIcon())

    /**
     * Add a list of timing loops to the map.
     *
     * @param context The context to inflate the marker views with
     * @param mapController The map to update
     * @param timelines The timing loops to add
     * @param path The path to draw
     * @param bindingRoot The view to wait for before zooming
     * @param zoomToFit Whether to zoom to fit the path
     * @param isLightTheme Whether to use the light theme
     * @param isLightPath Whether to draw the path in the light color
     * @param onReady Called once the overlays have been added
     */
    fun addTimelineOverlays(context: Context, mapController: GoogleMap?, timelines: List<TimingLoop>, path: List<LatLng>, bindingRoot: ViewGroup? = null, zoomToFit: Boolean = true, isLightTheme: Boolean = false, isLightPath: Boolean = true, onReady: (() -> Unit)? = null) {
        // Clear any existing markers
        mapController?.clear()

        // Add each timing loop to the map
        timelines.filter { !it.isHidden }.forEach {
            // With a null map nothing is added and the tag assignment is skipped by the safe call;
            // otherwise the tag carries the TimingLoop so code holding the Marker can read it
            // back.
            mapController?.addMarker(MarkerOptions().apply {

                // Used as an expression with no else, so the compiler requires these branches to
                // cover every TimingLoopType; only SPLIT can yield null, when its drawable fails
                // to load.
                val icon = when(it.type){
                    TimingLoopType.START->createStartMarkerIcon(context, isLightTheme = isLightTheme)
                    TimingLoopType.SPLIT-> {
                        val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, if (isLightTheme) R.drawable.ic_marker_split_light else R.drawable.ic_marker_split)
                        drawable?.let { d-> d.toBitmap() }?.let { bitmap ->
                            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
                        }

                    }
                    TimingLoopType.FINISH-> {
                        val builder = MarkerIconBuilder(context)
                        builder.setBackground(null)
                        val binding = BackgroundImageBinding.bindVariant(
                            LayoutInflater.from(context).inflate(R.layout.marker_stop, null, false)
                        )
                        binding.backgroundImage.imageTintList = if (isLightTheme) ActiveEventHolder.lightTintList() else ColorStateList.valueOf(ActiveEventHolder.primaryColor())
                        builder.setContentView(binding.rootLayout)
                        com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(builder.makeIcon())
                    }
                }

                // A null icon leaves the map's default marker in place.
                icon?.let { icon(it) }
                position(LatLng(it.latitude, it.longitude))

                // Centres the icon on the loop's coordinates; zIndex 200 keeps markers above the
                // polyline drawn at 100.
                anchor(0.5f, 0.5f)

                zIndex(200f)
                title(it.name)
            })?.tag = it
        }

        // Add the path to the map
        if (path.isNotEmpty()) {
            mapController?.addPolyline(PolylineOptions().apply {

                width(ColorResolver.dpToPx(3).toFloat())

                val color = if (isLightPath) ActiveEventHolder.lightColor() else ActiveEventHolder.primaryColor()
                color(color)
                path.forEach { add(it) }
                zIndex(100f)
            })

            // Fit the path to the map
            if (zoomToFit) {
                // Get the screen size
                val screenWidth = context.resources.displayMetrics.widthPixels
                // These are full display dimensions, not the map view's size, and both
                // camera-fitting routes receive them.
                val screenHeight = context.resources.displayMetrics.heightPixels

                // Zoom to the path once the view has been laid out
                if (bindingRoot != null) {
                    // doOnLayout runs at once if bindingRoot is already laid out, else after its
                    // next layout, then invokes the PagerScrollListener with the root's measured
                    // size; onReady below fires before this deferred step.
                    bindingRoot.doOnLayout { root -> PagerScrollListener(mapController, path, screenWidth, screenHeight)(root, root.width, root.height) }
                } else {
                    // newLatLngBounds with explicit width and height lets the camera be fitted
                    // before the map view is measured.
                    fitCameraToPath(mapController, path, screenWidth, screenHeight)
                }
            }
        }

        // Mark the map as ready
        onReady?.invoke()
    }

    /**
     * Fit the map to the given path.
     *
     * @param mapController Map controller
     * @param path List of points
     * @param width Screen width
     * @param height Screen height
     */
    fun fitCameraToPath(mapController: GoogleMap?, path: List<LatLng>, width: Int, height: Int) {
        // Calculate the bounds
        val bounds = if (path.isEmpty()) null else LatLngBounds.Builder().apply { path.forEach { include(it) } }.build()

        // Animate the camera
        bounds?.let {
            // Fits the bounds into width by height with 24 dp of padding around them.
            val update = CameraUpdateFactory.newLatLngBounds(it, width, height, ColorResolver.dpToPx(24))
            mapController?.animateCamera(update)
        }
    }

    /**
     * Sums segment lengths from startIndex until the total reaches distInMeters and returns that
     * segment's start index with the fraction of it still needed. Example from index 4 with
     * segments 100 and 50 and a target of 120: the first segment brings the total to 100, then 150
     * ≥ 120 gives (120−100)/50 = 0.4 at index 5. Beyond the path end gives 0 at lastIndex; zero or
     * negative gives 0 at startIndex.
     */
    fun findPointAtDistance(distInMeters: Double,startIndex:Int,path: List<LatLng>):IndexWithFraction{

        var totalDist=0.0

        if(distInMeters>0){
            for (i in startIndex until path.lastIndex){
                val node=distanceMeters(path[i],path[i+1])

                // A zero-length segment reaches this test only while totalDist is below the
                // target, so it fails and the division never gets a zero divisor.
                if((totalDist+node)>=distInMeters){
                    return IndexWithFraction((distInMeters-totalDist).toFloat()/node.toFloat(),i)
                }else{
                    totalDist+=node
                }
            }

            return IndexWithFraction(0f,path.lastIndex)
        }
        return IndexWithFraction(0f,startIndex)
    }

    /**
     * Gathers points within about 200 of distanceMeters' units ahead of or behind user_idx; the
     * TreeMap collapses indices repeated by clamping and returns points in ascending index order
     * for both directions. A user_idx above lastIndex makes the first path access throw.
     */
    fun collectNearbyPoints(user_idx: Int, path: ArrayList<LatLng>, direction: LocationUtils.Direction): MutableList<LatLng> {

        val tree = TreeMap<Int,LatLng>()
        when(direction){

            LocationUtils.Direction.FORWARD->{

                var totalDist = 0.0;
                var i=user_idx
                tree[i] = path[i]

                // Each pass records the next two indices, clamped to lastIndex, and adds only the
                // length between them, so the segment from user_idx to user_idx+1 is not summed.
                // With 80-unit segments from index 5 the totals run 80, 160, 240, stopping with
                // indices 5 to 9.
                while (i<=path.lastIndex){

                    val node_idx = kotlin.math.min(i + 1, path.lastIndex)
                    val path_idx = kotlin.math.min(i + 2, path.lastIndex)
                    val node = path[node_idx]
                    val path_node = path[path_idx]
                    val dist = distanceMeters(path[node_idx],path[path_idx])
                    totalDist += dist
                    tree[node_idx] = node
                    tree[path_idx] = path_node

                    if (totalDist >= 200) {
                        break
                    } else if (path_idx == path.lastIndex) {
                        break
                    } else if (i == path.lastIndex) {
                        break
                    }
                    i = node_idx
                }
            }

            LocationUtils.Direction.BACKWARD->{

                var totalDist = 0.0;
                var i=user_idx

                // Walks toward index 0, adding each point, its predecessor and the length between
                // them. From index 3 with 80-unit segments, totals 80, 160, 240 collect indices 0
                // to 3, returned from 0, so backward results run from the farthest point toward
                // the user; a negative user_idx skips the loop and returns an empty list.
                while (-1<i){

                    val node_idx = kotlin.math.max(i - 1, 0)
                    val node = path[i]
                    val path_node = path[node_idx]
                    val dist = distanceMeters(path[i],path[node_idx])
                    totalDist += dist
                    tree[i] = node
                    tree[node_idx] = path_node

                    if (totalDist >= 200) {
                        break
                    } else if (node_idx == 0) {
                        break
                    }

                    i=node_idx
                }
            }
        }

        // Points ordered by their index on the path
        val nearbyPoints = tree.values.toMutableList()

        return nearbyPoints
    }


    /**
     * Every segment length in findPointAtDistance and collectNearbyPoints comes from here, so
     * their thresholds are in the unit this product yields.
     */
    fun distanceMeters(start: LatLng, end: LatLng): Double {
        return com.bumptech.glide.c_2.e(start, end) * 6.371009E06
    }

    /**
     * Reverse geocode a latitude and longitude to a city name.
     */
    suspend fun reverseGeocode(context: Context, latLng: LatLng): String? {
        // Reverse geocode
        val geocoder = Geocoder(context)
        // The lookup runs on the IO dispatcher; the name falls back from locality to subLocality
        // to adminArea, an address lacking all three gives an empty string, and a failed or empty
        // lookup gives null.
        return withContext(Dispatchers.IO) { lookupAddress(geocoder, latLng) }?.let {
            it.locality ?: it.subLocality ?: it.adminArea ?: ""
        }
    }

    /**
     * Gets the [Address] for the given [LatLng].
     */
    private suspend fun lookupAddress(geocoder: Geocoder, latLng: LatLng) = try {
        // From API 33 the coroutine suspends until GeocodeCallback resumes it with the first
        // address or null; older releases use the blocking call, which may return null, hence the
        // safe call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            suspendCoroutine<Address?> { cont ->
                geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1,
                    GeocodeCallback(cont)
                )
            }
        } else {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
        }
    } catch (e: Exception) {
        // Any exception from either branch is logged and becomes null, which reverseGeocode
        // returns as no city.
        Log2.error(e)

        null
    }
}
