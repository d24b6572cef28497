/*
 * A labelled switch row. The constructor inflates R.layout.item_switch into this LinearLayout and
 * binds the divider, title and SwitchMaterial into a public ListItemBinding. It then applies the
 * StyleableAttrs.listAttrs values for title, switch colour and divider visibility. setSwitchColor
 * derives checked and unchecked tints for thumb and track from one colour. The setTitle overloads
 * and the checked-state methods act on the bound views afterwards.
 */
package nu.veldezo.event_core.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding3.ListItemBinding
import com.google.android.material.color.MaterialColors
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.nav.StyleableAttrs
import androidx.core.graphics.ColorUtils

class SwitchItem : LinearLayout {

    /**
     * Public so callers can reach the views directly. primaryView is the divider, secondaryView
     * the title TextView and tertiaryView the SwitchMaterial, and every method here casts by that
     * order.
     */
    val binding: ListItemBinding

    /**
     * defaultValue is Color.TRANSPARENT, which equals 0, so as defStyleAttr it means no default
     * style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, defaultValue) {
        LayoutInflater.from(context).inflate(R.layout.item_switch, this)
        val divider = ViewBindings.findChildViewById(this, R.id.divider) as View?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        // The title id is taken from that library's R class, so the layout's title view must carry
        // that same id.
        val title = ViewBindings.findChildViewById(this, com.davemorrissey.labs.subscaleview.R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title))
        val toggle = ViewBindings.findChildViewById(this, R.id.toggle) as SwitchMaterial?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle))
        binding = ListItemBinding(this, divider, title, toggle, 18)

        // Animates children changing visibility, such as the title turning invisible in
        // setTitle(null).
        setLayoutTransition(LayoutTransition())

        // The indices point into StyleableAttrs.listAttrs: 0 is read as the switch colour, 1 as
        // divider visibility and 2 as the title. Reordering that array changes what each branch
        // reads.
        context.obtainStyledAttributes(attrs, StyleableAttrs.listAttrs).apply {
            if (hasValue(2)) {
                // A title given as a resource reference goes through setTitle(Int) and a literal
                // string is set directly. Any other type is ignored, so the title keeps its layout
                // text.
                when (getType(2)) {
                    TypedValue.TYPE_REFERENCE -> setTitle(getResourceId(2, 0))
                    TypedValue.TYPE_STRING -> setTitle(getString(2))
                }
            }
            // Tints are only replaced when the attribute is present; otherwise the SwitchMaterial
            // keeps its theme colours.
            if (hasValue(0)) {
                setSwitchColor(getColor(0, defaultValue))
            }

            // The divider shows when attribute 1 is absent. recycle comes last because the
            // TypedArray must not be read after it.
            divider.isVisible = getBoolean(1, true)
            recycle()
        }
    }

    /** Sets the toggle's state, as the filter rows bind it. */
    fun setChecked(checked: Boolean) {
        (binding.tertiaryView as SwitchMaterial).isChecked = checked
    }

    fun setOnCheckedChangeListener(onChanged: ((CompoundButton, Boolean) -> Unit)?) {
        (binding.tertiaryView as SwitchMaterial).setOnCheckedChangeListener(onChanged)
    }

    /**
     * Thumb and track both take the colour when checked and neutral colours when unchecked; the
     * track gets it at reduced alpha.
     */
    fun setSwitchColor(color: Int) {
        setThumbColors(color)
        setTrackColors(color)
    }

    private fun setThumbColors(color: Int) {
        // ColorStateList uses the first row whose states match. Checked matches row 0, and the
        // negated attribute matches every unchecked state, row 1.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // The unchecked thumb colour is resolved from colorOnBackground in this view's theme.
        val thumbColors = intArrayOf(color, MaterialColors.getColor(binding.root as SwitchItem, R.attr.colorOnBackground))

        (binding.tertiaryView as SwitchMaterial).thumbTintList = ColorStateList(states, thumbColors)
    }

    /**
     * Track colors: the given color with reduced alpha when checked,
     * the on-background color otherwise
     */
    private fun setTrackColors(color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // Alpha 130 of 255 is about 51%. For example, 0xFF2196F3 becomes 0x822196F3, since 130 is
        // 0x82.
        val trackColors = intArrayOf(
            ColorUtils.setAlphaComponent(color, 130),
            (binding.root as SwitchItem).context.getColor(R.color.color_on_background_12)
        )

        (binding.tertiaryView as SwitchMaterial).trackTintList = ColorStateList(states, trackColors)
    }

    /**
     * The Int is a string resource id, not a value; getString throws Resources.NotFoundException
     * for an id such as 0.
     */
    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))

    /**
     * null makes the title INVISIBLE rather than GONE, so the row keeps the title's space. An
     * empty string stays visible.
     */
    fun setTitle(title: String?) {
        (binding.secondaryView as TextView).text = title
        (binding.secondaryView as TextView).isInvisible = title == null
    }

    companion object {
        @ColorInt
        const val defaultValue = Color.TRANSPARENT
    }
}
