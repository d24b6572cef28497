/*
 * Supplies a rounded-rectangle outline using the card corner radius from anchor's resources; mode
 * 0 rounds only the top corners, and other modes round all four.
 */
package app.query

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class CardOutlineProvider(val mode: Int, anchor: View) : ViewOutlineProvider() {

    val anchor = anchor

    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                val r = anchor.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                // Extends the outline below the view so only the top corners show as rounded.
                val restRound = view.height + r
                outline.setRoundRect(0, 0, view.width, restRound, r.toFloat())
                return
            }
            else -> {
                val r = anchor.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                outline.setRoundRect(0, 0, view.width, view.height, r.toFloat())
                return
            }
        }
    }
}
