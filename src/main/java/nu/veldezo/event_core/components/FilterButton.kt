/*
 * Button that looks like a toggle but is not Checkable. It inflates filter_button as a separate
 * child view, binds that child's icon and text, and swaps the child's background between active
 * and inactive drawables whenever checked is set. init reads the text and then the icon from
 * twoStateAttrs, and the icon is only shown once a non-null drawable arrives.
 */
package nu.veldezo.event_core.components

import app.nav.StyleableAttrs
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding3.MarkerBinding

class FilterButton(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet, 0) {

    private val binding: MarkerBinding

    var checked = false
        set(value) {
            // The drawable is re-applied on every assignment, even when the value is unchanged;
            // the outer layout's own background is never touched.
            if (value) {
                binding.root.setBackgroundResource(R.drawable.filter_button_active)
            } else {
                binding.root.setBackgroundResource(R.drawable.filter_button_inactive)
            }

            field = value
        }

    fun setIcon(@DrawableRes id: Int) = setIcon(context.getDrawable(id))

    fun setIcon(icon: Drawable?) {
        // A null icon is ignored, leaving the icon view in whatever state the layout gives it.
        icon?.let {
            with(binding.primaryView as ImageView) {
                setImageDrawable(it)
                visibility = View.VISIBLE
            }
        }
    }

    fun setText(@StringRes id: Int) = setText(context.getString(id))

    fun setText(text: String?) {
        (binding.secondaryView as TextView).text = text
    }

    init {
        // Inflate custom layout
        val view = LayoutInflater.from(context).inflate(R.layout.filter_button, this, false)
        // Inflated with attachToRoot false and added by hand, so the returned view is the layout
        // root itself; it is later cast to RelativeLayout, which throws if the root is another
        // type.
        addView(view)

        // Look up the child views
        val toggleIcon = ViewBindings.findChildViewById(view, R.id.toggle_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toggle_icon))
        val toggleText = ViewBindings.findChildViewById(view, R.id.toggle_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toggle_text))

        this.binding = MarkerBinding(view as RelativeLayout, toggleIcon, toggleText, 4)

        // Read attributes
        context.theme.obtainStyledAttributes(
            attributeSet, StyleableAttrs.twoStateAttrs, 0, 0
        ).apply {
            // Setup text
            if (hasValue(1)) {
                setText(getString(1))
            }

            // Setup icon
            if (hasValue(0)) {
                val icon = if (hasValue(0)) {
                    getResourceId(0, 0)
                } else {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }

                setIcon(icon)
            }
        }
    }
}
