/*
 * Builds a chart marker label that shows an icon instead of text. It takes the first point of the
 * first line-layer target, finds the data point with the same x, and returns a placeholder string.
 * An ImageSpan of that point's drawable, tinted with the active event's colour, covers the
 * placeholder.
 */
package app.weather

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import app.event.model.DataPoint
import event.ActiveEventHolder
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget

class WeatherMarkerLabelFormatter(
    private val context: Context,
    private val data: List<DataPoint>
) : DefaultCartesianMarker.ValueFormatter {

    override fun format(
        drawingContext: CartesianDrawingContext,
        markerTargets: List<CartesianMarker.Target>,
    ): CharSequence {
        // The cast and both [0] lookups throw unless the first target is a non-empty line-layer
        // target.
        val markerTarget = markerTargets[0] as LineCartesianLayerMarkerTarget
        val point = markerTarget.points[0]
        // Placeholder text that the icon span below covers completely
        val marker = SpannableString("abc")

        // first throws NoSuchElementException when no data point shares the entry's x, so data
        // must hold the plotted points.
        val it = data.first { it.x == point.entry.x }

        // Either !! throws if the point has no drawable id or the drawable cannot be loaded.
        val markerDrawable = context.getDrawable(it.pointDrawable!!)!!
        markerDrawable.setTint(ActiveEventHolder.colorInt())
        // An ImageSpan draws its drawable within the drawable's bounds, and the intrinsic size
        // keeps the icon at its natural dimensions.
        markerDrawable.setBounds(
            0, 0, markerDrawable.intrinsicWidth,
            markerDrawable.intrinsicHeight
        )
        val markerImageSpan: ImageSpan =
            ImageSpan(markerDrawable, ImageSpan.ALIGN_BASELINE)
        marker.setSpan(markerImageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return marker
    }
}
