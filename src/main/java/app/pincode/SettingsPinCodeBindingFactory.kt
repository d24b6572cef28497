/*
 * Builds the PIN settings screen's view binding from an inflated root by finding each child view
 * by ID. Each required view is checked in turn, and the first one missing throws a
 * `NullPointerException` naming its resource, so a layout mismatch fails at bind time. The image
 * container, keyboard guide and progress views are only checked for presence and not kept. The
 * indicator and keypad get their own binding types, and the root must itself be a `FrameLayout`.
 */
package app.pincode

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.ItemLoaderBinding
import app.binding3.ListItemBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding

public class SettingsPinCodeBindingFactory : Function1<View, FragmentSettingsPinCodeBinding> {
	override fun invoke(p1: View): FragmentSettingsPinCodeBinding {
		var close = ViewBindings.findChildViewById<EventActionButton>(p1, R.id.close)
		if (close == null) {
			missingView(p1, R.id.close)
		}
		// The content and image IDs are referenced through the
		// `com.davemorrissey.labs.subscaleview` R class, not the app's own.
		var content = ViewBindings.findChildViewById<ConstraintLayout>(p1, com.davemorrissey.labs.subscaleview.R.id.content)
		if (content == null) {
			missingView(p1, com.davemorrissey.labs.subscaleview.R.id.content)
		}
		var image = ViewBindings.findChildViewById<ImageView>(p1, com.davemorrissey.labs.subscaleview.R.id.image)
		if (image == null) {
			missingView(p1, com.davemorrissey.labs.subscaleview.R.id.image)
		}
		if (ViewBindings.findChildViewById<CardView>(p1, R.id.imageContainer) == null) {
			missingView(p1, R.id.imageContainer)
		}
		var indicatorView = ViewBindings.findChildViewById<View>(p1, R.id.indicator)
		if (indicatorView == null) {
			missingView(p1, R.id.indicator)
		}
		// The cast cannot meet null because `missingView` never returns; a non-`LinearLayout`
		// indicator throws `ClassCastException`.
		var indicatorLayout = indicatorView as LinearLayout
		// The indicator layout is passed twice, once as root and once as its single held view.
		var indicator = ItemLoaderBinding(13, indicatorLayout, indicatorLayout)
		var initials = ViewBindings.findChildViewById<TextView>(p1, R.id.initials)
		if (initials == null) {
			missingView(p1, R.id.initials)
		}
		var keyboardView = ViewBindings.findChildViewById<View>(p1, R.id.keyboard)
		if (keyboardView == null) {
			missingView(p1, R.id.keyboard)
		}
		// The keypad's own children are looked up inside `bindKeypad`, so a missing key fails
		// there rather than here.
		var keyboard = ListItemBinding.bindKeypad(keyboardView)
		if (ViewBindings.findChildViewById<Guideline>(p1, R.id.keyboardGuide) == null) {
			missingView(p1, R.id.keyboardGuide)
		}
		var loadingIndicator = ViewBindings.findChildViewById<ProgressBar>(p1, R.id.loadingIndicator)
		if (loadingIndicator == null) {
			missingView(p1, R.id.loadingIndicator)
		}
		var loadingOverlay = ViewBindings.findChildViewById<FrameLayout>(p1, R.id.loadingOverlay)
		if (loadingOverlay == null) {
			missingView(p1, R.id.loadingOverlay)
		}
		var name = ViewBindings.findChildViewById<TextView>(p1, R.id.name)
		if (name == null) {
			missingView(p1, R.id.name)
		}
		if (ViewBindings.findChildViewById<DonutProgress>(p1, R.id.progress) == null) {
			missingView(p1, R.id.progress)
		}
		var status = ViewBindings.findChildViewById<TextView>(p1, R.id.status)
		if (status == null) {
			missingView(p1, R.id.status)
		}
		// The cast requires the layout root to be a `FrameLayout`; any other root throws
		// `ClassCastException`.
		return FragmentSettingsPinCodeBinding(
			p1 as FrameLayout,
			close,
			content,
			image,
			indicator,
			initials,
			keyboard,
			loadingIndicator,
			loadingOverlay,
			name,
			status,
		)
	}

	// Reports a required child view that is absent from the inflated layout
	private fun missingView(view: View, id: Int): Nothing {
		// `getResourceName` gives the package-qualified "package:type/entry" form, which makes the
		// message identify the exact missing ID.
		var resourceName = view.resources.getResourceName(id)
		// Because this function's return type is `Nothing`, each null check above lets the
		// compiler treat the view as non-null afterwards.
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	public companion object {
		/**
		 * The factory keeps no state, so this one instance serves every binding.
		 */
		public val bindingFactory: SettingsPinCodeBindingFactory = SettingsPinCodeBindingFactory()
	}
}
