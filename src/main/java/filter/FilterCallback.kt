package filter

import app.listeners.SwitchCallback
import nu.veldezo.event_core.data.model.FilterOption

/** Two-argument callback shared by several call sites; [variant] selects what it does. */
class FilterCallback(val variant: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (this.variant) {
            0 -> {
                // The switch's new state is sent as "true" or "false" under the option's key.
                val checked = p2 as Boolean
                ((this.first as FilterViewHolder).onChange as SwitchCallback).invoke((this.second as FilterOption).key, checked.toString())
            }
            // Cases 1-8 are library internals and compiled-form Compose: FilterCallbackLeftOut.kt.
        }
    }
}
