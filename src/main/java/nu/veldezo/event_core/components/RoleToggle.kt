/*
 * Checkable toggle that inflates toggle_role into itself, with an icon, a title and a text line,
 * and fills with the event colour when checked. setChecked stores the flag, pushes it to Checkable
 * direct children and refreshes the drawable state; onCreateDrawableState adds state_checked,
 * which then selects both the content tint and the background tint. A click toggles only if the
 * clickable attribute allowed it. init reads the icon, title, text and clickable values from
 * fourStateAttrs, then sets the background, padding and colours.
 */
package nu.veldezo.event_core.components

import app.nav.StyleableAttrs
import event.ActiveEventHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.children
import com.google.android.material.color.MaterialColors
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding3.ListItemBinding
import nu.veldezo.shared.components.CheckableImageView

class RoleToggle(context: Context, attributeSet: AttributeSet?) :
	RelativeLayout(context, attributeSet, 0), Checkable {

	private val binding: ListItemBinding

	private var checked = false

	/**
	 * Reports the local flag only, not the state of the children.
	 */
	override fun isChecked(): Boolean = checked

	override fun toggle() = setChecked(!checked)

	override fun setChecked(value: Boolean) {
		// Skips everything when the value is unchanged, so repeated calls neither cascade to the
		// children nor rebuild the drawable state.
		if (checked != value) {
			checked = value

			// Cascade toggle down to children
			children.filter { it is Checkable }.forEach { (it as Checkable).isChecked = value }

			refreshDrawableState()
		}
	}

	override fun onCreateDrawableState(extraSpace: Int): IntArray {
		// The +1 leaves a zero slot, which mergeDrawableStates fills with state_checked when the
		// toggle is checked.
		val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)

		if (checked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET)
		}

		return drawableState
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun performClick(): Boolean {
		if (clickable) toggle()
		// super.performClick runs after the toggle, so click listeners observe the new checked
		// value.
		return super.performClick()
	}

	fun setIcon(@DrawableRes id: Int) = setIcon(context.getDrawable(id))

	fun setIcon(icon: Drawable?) {
		with(binding.primaryView as CheckableImageView) {
			setImageDrawable(icon)
			// The icon view becomes visible even for a null drawable.
			visibility = View.VISIBLE
		}
	}

	fun setText(@StringRes id: Int) = setText(context.getString(id))

	/**
	 * The text goes to tertiaryView, while setTitle writes to secondaryView.
	 */
	fun setText(text: String?) {
		(binding.tertiaryView as TextView).text = text
	}

	fun setTitle(@StringRes id: Int) = setTitle(context.getString(id))

	fun setTitle(text: String?) {
		(binding.secondaryView as TextView).text = text
	}

	/**
	 * Initialised before init runs because it is declared above it; init then overwrites it from
	 * the attribute, which defaults to true.
	 */
	private var clickable = true

	companion object {
		private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
	}

	init {
		// Inflate custom layout
		LayoutInflater.from(context).inflate(R.layout.toggle_role, this)

		// Look up the child views
		val toggleIcon = ViewBindings.findChildViewById(this, R.id.toggle_icon) as CheckableImageView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
		val toggleText = ViewBindings.findChildViewById(this, R.id.toggle_text) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))
		val toggleTitle = ViewBindings.findChildViewById(this, R.id.toggle_title) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_title))

		this.binding = ListItemBinding(this, toggleIcon, toggleText, toggleTitle, 23)

		// Read attributes
		context.theme.obtainStyledAttributes(
			attributeSet, StyleableAttrs.fourStateAttrs, 0, 0
		).apply {
			// Setup icon
			if (hasValue(0)) {
				setIcon(getResourceId(0, -1))
			}

			// Setup title
			if (hasValue(3)) {
				// A resource reference goes through the id overload, and a literal string is used
				// directly; any other value type leaves the title unset.
				when (getType(3)) {
					TypedValue.TYPE_REFERENCE -> {
						setTitle(getResourceId(3, 0))
					}
					TypedValue.TYPE_STRING -> {
						setTitle(getString(3))
					}
				}
			}

			// Setup subtitle
			if (hasValue(2)) {
				setText(getString(2))
			}

			// Read clickable
			clickable = getBoolean(1, true)
		}

		// Replaces any background from the layout attributes; its tint is set at the end of init.
		background = context.getDrawable(R.drawable.toggle_role_background)
		val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
		// Uses the same spacing on all four sides, which also overrides any padding given in the
		// layout attributes.
		setPadding(padding, padding, padding, padding)

		// Mark layout clickable and focusable
		isClickable = true
		isFocusable = true

		// Setup color state list (enabled button in active event color)
		@Suppress("ResourceType") val stateList = ColorStateList(
			arrayOf(
				intArrayOf(android.R.attr.state_checked),                                                // 0; active
				intArrayOf(-android.R.attr.state_checked),                                               // 1; inactive
				intArrayOf(android.R.attr.state_pressed),                                                // 2; pressed
				intArrayOf()                                                                                    // 3; fallback
			), intArrayOf(
				ActiveEventHolder.getColor(),                                        // Active
				MaterialColors.getColor(this, R.attr.colorOnBackground),                              // Inactive
				ActiveEventHolder.getColor(),                                        // Pressed
				MaterialColors.getColor(this, R.attr.colorOnBackground),                              // Fallback
			)
		)

		// Tint icon
		toggleIcon.imageTintList = stateList
		// The checked card is filled with the event colour: its icon turns light on it, as its words do (toggle_role.xml).
		toggleIcon.imageTintList = context.getColorStateList(R.color.toggle_role_content)

		// Set color state list for background
		@Suppress("ResourceType") val background = ColorStateList(
			arrayOf(
				intArrayOf(android.R.attr.state_checked),                                                // 0; active
				intArrayOf(-android.R.attr.state_checked),                                               // 1; inactive
				intArrayOf(android.R.attr.state_pressed),                                                // 2; pressed
				intArrayOf()                                                                                    // 3; fallback
			), intArrayOf(
				ActiveEventHolder.getColor(),                                        // Active

				context.getColor(R.color.color_on_background_12),

				ActiveEventHolder.getColor(),                                        // Pressed
				context.getColor(R.color.color_on_background_12),
			)
		)

		// When checked, the background fills with the event colour; when unchecked, it uses
		// color_on_background_12. The drawable state built by onCreateDrawableState picks which
		// row applies.
		backgroundTintList = background
	}
}
