/*
 * Applies window insets to a view as margins or padding, chosen by kind. The transfer method maps
 * values through one of two piecewise curves. Marker info-window clicks are accepted but ignored.
 * Every insets branch returns the insets it received, so they are not consumed.
 */
package app.dispatch4

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.Marker
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.gms.maps.GoogleMap

class DispatchingCallback(
    val kind: Int,
) : OnApplyWindowInsetsListener,
    GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        // Marker events need no handling here.
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat =
        when (kind) {
            // Kinds 1 and 5 turn the left, right and bottom insets into margins and leave the top
            // margin as it was; the cast throws if the view's layout params are not margin params.
            1 -> {
                val insets =
                    windowInsets
                        .getInsets(647)
                val margin =
                    view.layoutParams as
                        ViewGroup.MarginLayoutParams
                margin.leftMargin = insets.left
                margin.rightMargin = insets.right
                margin.bottomMargin = insets.bottom
                // Reassigning the layout params makes the view pick up the new margins.
                view.layoutParams = margin
                windowInsets
            }

            5 -> {
                val insets =
                    windowInsets
                        .getInsets(647)
                val margin =
                    view.layoutParams as
                        ViewGroup.MarginLayoutParams
                margin.leftMargin = insets.left
                margin.rightMargin = insets.right
                margin.bottomMargin = insets.bottom
                view.layoutParams = margin
                windowInsets
            }

            13 -> {
                val insets =
                    windowInsets
                        .getInsets(647)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }

            14 -> {
                val insets =
                    windowInsets
                        .getInsets(647)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }

            else -> {
                // Every other kind pads all four sides with the insets and replaces any earlier
                // padding.
                val insets =
                    windowInsets
                        .getInsets(647)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }
        }

    fun transfer(d: Double): Double =
        when (kind) {
            18 -> {
                // Kind 18 works on the magnitude and restores the sign with copySign, so negative
                // inputs mirror positive ones; for example, 0.001 lies below the threshold and
                // becomes 0.001 / 0.07739938 ≈ 0.01292.
                val magnitude = if (d < 0.0) -d else d
                Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        magnitude / 0.07739938080495357,
                    d,
                )
            }

            19 -> {
                // Kind 19 splits at 0.04045 in the same way; for example, -0.02 takes the linear
                // part, giving 0.07739938 × 0.02 ≈ 0.001548, and copySign makes it -0.001548.
                val magnitude = if (d < 0.0) -d else d
                Math.copySign(
                    if (magnitude >= 0.04045)
                        Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * magnitude,
                    d,
                )
            }

            else -> d
        }
}
