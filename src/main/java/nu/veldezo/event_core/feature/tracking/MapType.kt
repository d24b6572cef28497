/*
 * Lists the selectable map layers, each paired with the drawable icon and string title resources
 * that represent it.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Both values are resource IDs, as the annotations check, not loaded content.
 */
enum class MapType(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    STANDARD(R.drawable.map_layer_default, R.string.map_type_standard),
    SATELLITE(R.drawable.map_layer_terrain, R.string.map_type_satellite),
    HYBRID(R.drawable.map_layer_satelite, R.string.map_type_hybrid),
}
