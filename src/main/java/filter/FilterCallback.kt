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
import app.listeners.SwitchCallback
import markers.ChartMarker
import nu.veldezo.event_core.data.model.FilterOption
import app.event.model.DataPoint
import ui.EmptyModifier
import ui.UiModifier

/** Two-argument callback shared by several call sites; [variant] selects what it does. */
class FilterCallback(val variant: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * changed is not stored; only the modifier and value are kept.
     */
    constructor(modifier: UiModifier, value: Any?, changed: Int, variant: Int) : this(variant, modifier, value)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.variant) {
            0 -> {
                // The switch's new state is sent as "true" or "false" under the option's key.
                val checked = p2 as Boolean
                ((this.first as FilterViewHolder).onChange as SwitchCallback).invoke((this.second as FilterOption).key, checked.toString())
            }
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
        // Every variant returns Unit, so callers can't tell which branch ran.
        return Unit
    }
}
