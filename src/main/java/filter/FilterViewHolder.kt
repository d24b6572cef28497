/*
 * Holds a filter row's binding, its view type and an onChange callback. The listeners in this
 * package cast onChange to SwitchCallback and call it with an option key and a string value.
 */
package filter

import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import event.ActiveEventHolder
import app.layouts.SwitchPairBinding
import app.listeners.SwitchCallback
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class FilterViewHolder : ViewHolder {

    var viewType: Int = 0

    @JvmField
    var binding: ViewBinding? = null

    @JvmField
    var onChange: ((Any?, Any?) -> Any?)? = null

    /** The text watcher the adapter last put on this row's field, removed when the row is bound again. */
    var textWatcher: TextWatcher? = null

    /**
     * A switch-pair row always gets view type 6, and its second switch is tinted with the active
     * event's theme color.
     */
    constructor(binding: SwitchPairBinding, onChange: SwitchCallback) : this(binding) {
        this.viewType = 6
        this.binding = binding
        this.onChange = onChange
        val color = ActiveEventHolder.themeColor()
        binding.secondSwitch.setSwitchColor(color)
    }

    constructor(binding: ViewBinding, onChange: (Any?, Any?) -> Any?, viewType: Int) : this(binding) {
        this.viewType = viewType
        this.binding = binding
        this.onChange = onChange
    }

    /**
     * Leaves binding and onChange null. The listeners cast these fields without a null check, so
     * both must be set before any listener fires.
     */
    constructor(binding: ViewBinding) : super(binding.root) {
    }
}
