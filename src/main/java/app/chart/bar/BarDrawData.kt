/*
 * Pairs a function x with a LineComponent, and gives each instance its own empty RectF, bounds.
 */
package app.chart.bar

import android.graphics.RectF
import com.patrykandpatrick.vico.core.common.component.LineComponent

class BarDrawData(val x: (Any?) -> Any?,
                  val line: LineComponent
                  ) {
    val bounds: RectF = RectF()
}
