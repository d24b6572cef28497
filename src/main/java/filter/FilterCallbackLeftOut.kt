// Left out of the build (README): members of FilterCallback that are compiled-form Compose (an explicit Composer)
// or call library internals (Vico markers, coroutine context elements, input sources) under names no served library has.
package filter

import chart.MarkerScope
import com.google.android.gms.internal.measurement.s1_2
import components.Components
import compose.ComposeUtils
import compose.Composer
import content.ContentItem
import coroutines.ContextElement
import coroutines.ElementContainer
import input.InputSource
import kotlin.jvm.internal.Ref
import markers.ChartMarker
import app.event.model.DataPoint
import ui.EmptyModifier
import ui.UiModifier

class FilterCallbackLeftOut(val variant: Int, val first: Any?, val second: Any?) {

    /**
     * changed is not stored; only the modifier and value are kept.
     */
    constructor(modifier: UiModifier, value: Any?, changed: Int, variant: Int) : this(variant, modifier, value)

    fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.variant) {
            1 -> {
                val source = p1 as InputSource
                val value = p2 as Float
                val onReset = this.first as ((Any?) -> Any?)?
                if (onReset != null) {
                    onReset.invoke(null)
                }
                (this.second as (Any?, Any?) -> Any?).invoke(value, source)
            }
            2 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                com.bumptech.glide.d_2.a(this.first as UiModifier, this.second as () -> Any?, composer, flags)
            }
            3 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(49)
                val items = this.second as ArrayList<*>
                com.bumptech.glide.e_2.a(this.first as UiModifier, items, composer, flags)
            }
            4 -> {
                val element = p2 as ContextElement
                // The counter is read and then bumped, so repeated calls fill the array from index
                // 0 in order; more calls than slots throw an out-of-bounds error.
                val index = (this.second as Ref.IntRef).element++
                (this.first as Array<ElementContainer?>)[index] = element
            }
            5 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                val items = this.second as ArrayList<*>
                s1_2.a(this.first as EmptyModifier, items, composer, flags)
            }
            6 -> {
                val scope = p1 as MarkerScope
                // Every data point gets the same marker, keyed by its x value; a repeated x
                // replaces the earlier entry.
                val points = this.first as List<DataPoint>
                points.map { point ->
                    val marker = this.second as ChartMarker
                    scope.host.persistentMarkers.put(point.x, marker)
                    Unit
                }
            }
            7 -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(7)
                Components.ItemList(this.first as UiModifier, this.second as List<*>, composer, flags)
            }
            else -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                Components.ItemDetails(this.first as UiModifier, this.second as ContentItem, composer, flags)
            }
        }
        return Unit
    }
}
