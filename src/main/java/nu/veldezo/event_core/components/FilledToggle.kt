/*
 * Checkable toggle view that inflates toggle_filled into itself and keeps its icon, text and
 * background colours in step with its checked flag. setChecked stores the flag, pushes it to
 * Checkable direct children and refreshes the drawable state; onCreateDrawableState then adds
 * state_checked, so the colour state lists switch. A click toggles only when the clickable
 * attribute allowed it. setIcon and setText fill the bound views, and init reads the icon, text
 * and clickable attributes before colouring everything from the active event.
 */
package nu.veldezo.event_core.components

import app.nav.StyleableAttrs
import event.ActiveEventHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.children
import com.google.android.material.color.MaterialColors
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.binding3.MarkerBinding
import nu.veldezo.shared.components.CheckableImageView

class FilledToggle(context: Context, attributeSet: AttributeSet?) :
	RelativeLayout(context, attributeSet, 0), Checkable {

	private val binding: MarkerBinding

	private var checked = false

	override fun isChecked(): Boolean = checked

	override fun toggle() = setChecked(!checked)

	override fun setChecked(value: Boolean) {
		// Assigning the current value does nothing, so no child is touched and the drawable state
		// is not rebuilt.
		if (checked != value) {
			checked = value

			// Cascade toggle down to children
			children.filter { it is Checkable }.forEach { (it as Checkable).isChecked = value }

			refreshDrawableState()
		}
	}

	override fun onCreateDrawableState(extraSpace: Int): IntArray {
		// One extra slot is requested so mergeDrawableStates has room for state_checked without
		// growing the array.
		val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)

		if (checked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET)
		}

		return drawableState
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun performClick(): Boolean {
		// The toggle runs before super.performClick, so click listeners already see the new
		// checked value.
		if (clickable) toggle()
		return super.performClick()
	}

	/**
	 * Changes only the alpha (1 or 0.4); clicks and the checked state are unaffected.
	 */
	fun setDisabledClickable(enabled: Boolean) {
		alpha = if (enabled) 1f else .4f
	}

	fun setIcon(@DrawableRes id: Int) = setIcon(context.getDrawable(id))

	fun setIcon(icon: Drawable?) {
		with(binding.primaryView as CheckableImageView) {
			setImageDrawable(icon)
			// The icon view is made visible even when the drawable is null.
			visibility = View.VISIBLE
		}
	}

	fun setText(@StringRes id: Int) = setText(context.getString(id))

	fun setText(text: String?) {
		(binding.secondaryView as CheckedTextView).setText(text)
	}

	/**
	 * Declared above init, so its true default is set before init reads the attribute; if it were
	 * placed after init, this initializer would overwrite the parsed value.
	 */
	private var clickable = true

	companion object {
		private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
	}

	init {
		// Inflate custom layout
		LayoutInflater.from(context).inflate(R.layout.toggle_filled, this)

		// Look up the child views
		val toggleIcon = ViewBindings.findChildViewById(this, R.id.toggle_icon) as CheckableImageView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
		val toggleText = ViewBindings.findChildViewById(this, R.id.toggle_text) as CheckedTextView?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))

		this.binding = MarkerBinding(this, toggleIcon, toggleText, 11)

		// Read attributes
		context.theme.obtainStyledAttributes(
			attributeSet, StyleableAttrs.threeStateAttrs, 0, 0
		).apply {
			// Setup icon
			if (hasValue(0)) {
				setIcon(getResourceId(0, -1))
			}

			// Setup text
			if (hasValue(2)) {
				setText(getString(2))
			}

			// Read clickable
			clickable = getBoolean(1, true)
		}

		// Set background and mark layout clickable and focusable
		background = context.getDrawable(R.drawable.toggle_filled_background)
		isClickable = true
		isFocusable = true
		clipToOutline = true

		// Setup color state list (enabled button in active event color)
		@Suppress("ResourceType") val stateList = ColorStateList(
			arrayOf(
				intArrayOf(android.R.attr.state_checked),                                                // 0; active
				intArrayOf(-android.R.attr.state_checked),                                               // 1; inactive
				intArrayOf(android.R.attr.state_pressed),                                                // 2; pressed
				intArrayOf()                                                                                    // 3; fallback
			), intArrayOf(
				MaterialColors.getColor(this, R.attr.backgroundColor),                                // Active
				ActiveEventHolder.getColor(),                                        // Inactive
				MaterialColors.getColor(this, R.attr.backgroundColor),                                // Pressed
				ActiveEventHolder.getColor(),                                        // Fallback
			)
		)

		// Tint children (the same state list for both icon and text)
		toggleIcon.imageTintList = stateList
		// Checked content takes the theme backgroundColor, and unchecked content takes the event
		// colour.
		toggleText.setTextColor(stateList)

		// MULTIPLY multiplies each pixel of the background drawable by the event colour, keeping
		// the drawable's own shading instead of replacing it.
		backgroundTintMode = PorterDuff.Mode.MULTIPLY
		backgroundTintList = ColorStateList.valueOf(ActiveEventHolder.getColor())
	}
}
