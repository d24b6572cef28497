/*
 * Turns an axis value into label text. Kind 0 cuts off the fraction and adds " km/h", so 12.6
 * gives "12 km/h". Any other kind zero-pads to two digits, so 7.9 gives "07".
 */
package app.chart.bar

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter

class AxisLabelFormatter(val kind: Int) : CartesianValueFormatter {
    override fun format(
        context: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): CharSequence {
        return when (kind) {
            0 -> "${value.toInt()} km/h"
            else -> "%02d".format(value.toInt())
        }
    }
}
