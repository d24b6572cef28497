/*
 * Page-scroll callback that refits the map camera to the path on every call and ignores the page
 * view.
 */
package app.feedback

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap

class PagerScrollListener(
    val map: GoogleMap?,
    val points: List<LatLng>,
    val fallbackWidth: Int,
    val fallbackHeight: Int,
) : (View, Int, Int) -> Unit {
    override fun invoke(
        page: View,
        offset: Int,
        width: Int,
    ) {
        // Offset and width become the fit size only when both are positive; otherwise the fallback
        // size is used.
        if (offset > 0 && width > 0) {
            MapUtils.fitCameraToPath(map, points, offset, width)
        } else {
            MapUtils.fitCameraToPath(map, points, fallbackWidth, fallbackHeight)
        }
    }
}
