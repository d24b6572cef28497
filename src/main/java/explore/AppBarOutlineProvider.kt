/*
 * Supplies a rounded outline to the app bar, with the corner radius taken from the general spacing
 * dimension.
 */
package explore

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/** Rounds the outline of the app bar. */
class AppBarOutlineProvider(
    val layout: AppBarLayout,
    val type: Int,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val pixelSize = layout.resources.getDimensionPixelSize(R.dimen.spacing_general)
        // The rectangle starts one radius above the view, so only the bottom corners show as
        // rounded.
        outline.setRoundRect(0, 0 - pixelSize, view.width, view.height, pixelSize.toFloat())
    }
}
