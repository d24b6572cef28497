/*
 * Static view and map helpers, all reached through the companion as @JvmStatic functions that keep
 * no mutable state. They cover dp-to-pixel conversion, parsing an intent flag, showing, hiding and
 * filling views, app preferences, null checks, property-delegate accessors, rounding, and packing
 * two 32-bit values into a Long. The largest path is buildRaceMapPoints. It takes the start and
 * finish timing loops, a random sample of POIs placed by their nearest route point, and evenly
 * spaced splits to fill in, then sorts them with MapPointComparator. The split step relies on
 * roundDoubleToInt, and setTextOrHide relies on show and hide.
 */
package app.ui.helpers


import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import android.widget.Toast



import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import app.repository.formatDate


import kotlin.reflect.KProperty

import mapmodel.MapPoint

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoopType

import routing.MapPointComparator
import app.feedback.NearestPointInfo as NearestPoint
import chart.draw.ValueHolder

abstract class ViewUtils {

    constructor()

    constructor(value: Int)

    companion object {

        const val DEFAULT_VALUE = 0
        const val INITIAL_VALUE = 0
        const val EMPTY_VALUE = 0

        /**
         * The points of interest highlighted on [race]'s route: those lying on its track (within
         * the race distance), in the order a participant passes them.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun highlightPois(context: Context, race: nu.veldezo.event_core.data.model.Race, pois: List<nu.veldezo.event_core.data.model.Poi>): List<nu.veldezo.event_core.data.model.Poi> =
            pois.filter { poi -> poi.distanceOnTrack?.let { it in 0.0..race.distance } == true }
                .sortedBy { it.distanceOnTrack }

        @JvmStatic
        fun toPixels(context: Context, dp: Int): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input; for
            // example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun getInfoSpaceFlag(intent: Intent): Boolean? {
            // A missing extras bundle or key gives null, as does any value that is neither a
            // Boolean nor a "true" or "false" string in any letter case.
            val raw = intent.extras?.get("info_space")
            return when (raw) {
                is Boolean -> raw
                is String -> {
                    when {
                        raw.equals("true", ignoreCase = true) -> true
                        raw.equals("false", ignoreCase = true) -> false
                        else -> null
                    }
                }
                else -> null
            }
        }

        @JvmStatic
        fun showToast(activity: Activity, message: String?) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun hide(view: View) {
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setTextOrHide(view: TextView, text: CharSequence?) {
            // Null and empty text both hide the view and leave its old text in place; any other
            // text makes the view visible before it is set.
            if (!text.isNullOrEmpty()) {
                show(view)
                view.text = text
            } else {
                hide(view)
            }
        }

        /** [setTextOrHide] under the name some callers use. */
        @JvmStatic
        fun bindText(view: TextView, text: CharSequence?) = setTextOrHide(view, text)

        /** [setTextOrHide] under the name some callers use. */
        @JvmStatic
        fun showText(view: TextView, text: CharSequence?) = setTextOrHide(view, text)

        /** [setTextOrHide] under the name some callers use. */
        @JvmStatic
        fun setText(view: TextView, text: CharSequence?) = setTextOrHide(view, text)

        @JvmStatic
        fun buildRaceMapPoints(
            context: Context,
            race: Race,
            pois: List<Poi>
        ): List<MapPoint> {
            // The result is empty when the race has no route points, no START timing loop or no
            // FINISH timing loop; with several of each, the first one in the list is used.
            val routePoints = race.routePoints()
            if (routePoints.isEmpty()) return emptyList()

            val start = race.timelineList.find { it.type == TimingLoopType.START } ?: return emptyList()
            val finish = race.timelineList.find { it.type == TimingLoopType.FINISH } ?: return emptyList()

            val splits = race.timelineList.filter { it.type == TimingLoopType.SPLIT }

            // Only POIs whose group equals this exact string are candidates.
            val validPois = pois.filter { it.group == "Point of interest" }

            fun distanceAlongRouteMeters(routeIndex: Int): Double {
                // Sums the segment lengths from point 0 up to routeIndex, so index 0 or an index
                // outside the list gives 0.0; because i < routeIndex < size, routePoints[i + 1]
                // stays in range.
                if (routeIndex <= 0 || routeIndex >= routePoints.size) return 0.0
                var distance = 0.0
                for (i in 0 until routeIndex) {
                    distance += com.bumptech.glide.c_2.e(routePoints[i], routePoints[i + 1]) * 6371009.0
                }
                return distance
            }

            val points = mutableListOf<MapPoint>()

            // The start marker sits at distance 0.0 and the finish marker at race.distance, so
            // both ends carry a distance along the race.
            points.add(
                MapPoint(
                    "Start Line",
                    "Race Start - " + formatDate("HH:mm", race.start),
                    LatLng(start.latitude, start.longitude),
                    0.0
                )
            )
            points.add(
                MapPoint(
                    "Finish Line",
                    "Distance - " + race.formatDistance(context),
                    LatLng(finish.latitude, finish.longitude),
                    race.distance
                )
            )

            // Shuffling before taking six means that races with more than six valid POIs can show
            // a different set on each call.
            val shuffledPois = validPois.shuffled()
            val limitedPois = shuffledPois.take(6)
            for (poi in limitedPois) {
                val poiPos = poi.toLatLng()
                // Closest route point to the POI; 6371009.0 is the earth radius in meters
                val nearest = if (routePoints.isEmpty()) {
                    null
                } else {
                    var minDistance = Double.MAX_VALUE
                    var minIndex = 0
                    routePoints.forEachIndexed { index, point ->
                        val distance = com.bumptech.glide.c_2.e(poiPos, point) * 6371009.0
                        if (distance < minDistance) {
                            minDistance = distance
                            minIndex = index
                        }
                    }
                    NearestPoint(routePoints[minIndex], minIndex, minDistance)
                }
                if (nearest == null) continue
                // The distance shown is measured to the nearest route point, not to the POI's own
                // position.
                val distanceAlong = distanceAlongRouteMeters(nearest.index)

                points.add(
                    MapPoint(
                        poi.name,
                        "Distance - " + com.google.common.util.concurrent.b_2.p(distanceAlong, context, true, 0, 28),
                        poiPos,
                        distanceAlong
                    )
                )
            }

            // Splits are added only while there are fewer than six markers; start, finish and six
            // POIs can already make eight, and then no splits are added.
            if (points.size < 6 && splits.isNotEmpty()) {
                val remaining = 6 - points.size
                val orderedIndices = LinkedHashSet<Int>()
                val maxIndex = splits.size - 1
                val count = Math.min(remaining, splits.size)

                if (count > 0) {
                    if (count == 1) {
                        // With a single slot the middle split is used; for example, both 4 and 5
                        // splits give index 2.
                        orderedIndices.add(splits.size / 2)
                    } else {
                        // Spreads count indices evenly from the first split to the last; for
                        // example, 5 splits and 3 slots give step 4 / 2 = 2.0 and indices 0, 2, 4.
                        // The set keeps that order and drops any repeats.
                        val step = maxIndex.toDouble() / (count - 1)
                        for (i in 0 until count) {
                            val idx = roundDoubleToInt(i * step).coerceIn(0, maxIndex)
                            orderedIndices.add(idx)
                        }
                    }
                }

                for (idx in orderedIndices) {
                    val split = splits[idx]
                    points.add(
                        MapPoint(
                            split.name,
                            "Distance - " + com.google.common.util.concurrent.b_2.p(split.distanceFromStart, context, true, 0, 28),
                            LatLng(split.latitude, split.longitude),
                            split.distanceFromStart
                        )
                    )
                }
            }

            // The final order comes from MapPointComparator, not from the order in which markers
            // were added.
            return points.sortedWith(MapPointComparator())
        }

        @JvmStatic
        fun show(view: View) {
            // The visibility is written only when it differs, as in hide.
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences {
            // Builds the same "<package>_preferences" file name that Android's default shared
            // preferences use, opened in private mode.
            val prefsName = "${context.packageName}_preferences"
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        /** [getAppPreferences] under the name some callers use. */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences = getAppPreferences(context)

        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            if (value == null) {
                // Fails fast with a NullPointerException instead of passing null on.
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun getValue(holder: ValueHolder<Any?>, property: KProperty<*>): Any? {
            return holder.value
        }

        @JvmStatic
        fun setValue(holder: ValueHolder<Any?>, property: KProperty<*>, value: Any?) {
            holder.value = value
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // NaN throws, and values beyond the Int range are clamped to its bounds. Math.round
            // rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return when {
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            // NaN throws; for other values, the float overload of Math.round already returns an
            // Int clamped to the Int range.
            return Math.round(value)
        }

        @JvmStatic
        fun toSize(value: Long): Long {
            // Reads each 32-bit half as an Int, converts it to Float and stores that float's raw
            // bits back in the same half; for example, packInts(3, 4) becomes the bits of 3.0f
            // above the bits of 4.0f. The low mask stops sign bits from spilling into the high
            // half.
            val currentBits = (value shr 32).toInt().toFloat().toRawBits().toLong()
            val startBits = currentBits shl 32 or ((value and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
            return startBits
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // Masking low prevents sign extension from overwriting high; for example, packInts(1,
            // -1) gives 0x00000001FFFFFFFF.
            return high.toLong() shl 32 or ((low.toLong() and 0xffffffffL).toLong())
        }
    }
}
