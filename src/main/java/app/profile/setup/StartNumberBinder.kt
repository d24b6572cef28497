/*
 * Binds the start-number layout by looking up its required children, wrapping the nested
 * start-number item in its own EventItemBinding, and building StartNumberBinding from the results.
 * Unlike the other binders, the root is cast to ScrollView partway through. A wrong root type
 * therefore throws ClassCastException before the skip button, item, subtitle and title lookups
 * run.
 */
package app.profile.setup

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.EventItemBinding
import app.layouts.StartNumberBinding
import nu.veldezo.event_core.components.EventButton

object StartNumberBinder : (View) -> StartNumberBinding {
    override fun invoke(view: View): StartNumberBinding {
        val connectButtonId = R.id.connectButton
        val eventButton = ViewBindings.findChildViewById<View>(view, R.id.connectButton) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(connectButtonId)
            )
        )
        val contentId = SubscaleR.id.content
        val content = ViewBindings.findChildViewById<View>(view, SubscaleR.id.content) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(contentId)
            )
        )
        // The same ScrollView instance is passed as both the first and the fourth constructor
        // argument.
        val scrollView = view as ScrollView
        val skipButtonId = R.id.skipButton
        val skipButton = ViewBindings.findChildViewById<View>(view, R.id.skipButton) as EventButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(skipButtonId)
            )
        )
        val startNumberLayoutId = R.id.startNumberLayout
        // This lookup has no type cast: the item view is handed whole to EventItemBinding.bind,
        // which binds that item's own views.
        val startNumberView = ViewBindings.findChildViewById<View>(view, R.id.startNumberLayout) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(startNumberLayoutId)
            )
        )
        val bind = EventItemBinding.bind(startNumberView)
        val subtitleId = R.id.subtitle
        // The subtitle must exist, but the view is not kept.
        ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(subtitleId)
            )
        )
        val titleId = SubscaleR.id.title
        val title = ViewBindings.findChildViewById<View>(view, SubscaleR.id.title) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(titleId)
            )
        )
        // Takes seven positional arguments. Both buttons are EventButton, so swapping connect and
        // skip here would compile silently.
        return StartNumberBinding(
            scrollView,
            eventButton,
            content,
            scrollView,
            skipButton,
            bind,
            title
        )
    }
}
