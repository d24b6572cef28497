/*
 * Lists the map view modes, each with a drawable icon, a string title resource and a Compose
 * colour tied to that mode.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Colours are ARGB longs, and the leading 0xFF makes each one fully opaque.
 */
enum class MapViewMode(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val color: Color) {
    CHASE(
        iconRes = R.drawable.ic_arrow_outward,
        titleRes = R.string.map_view_mode_chase,
        color = Color(0xFFB293F6)
    ),
    TOP_DOWN(
        iconRes = R.drawable.ic_arrow_down,
        titleRes = R.string.map_view_mode_top_down,
        color = Color(0xFF78AEF8)
    ),
}
