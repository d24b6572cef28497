/*
 * Turns an inflated featured-article layout into an ArticleFeaturedBinding. It looks up each
 * required child view by id and stops at the first one that is absent. Each lookup runs only
 * inside the success of the previous one, so the shared id variable always holds the id of the
 * lookup that failed. The call either returns the binding with the root and seven children or
 * falls through to the error at the end.
 */
package app.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.ArticleFeaturedBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

object ArticleFeaturedBinder : (View) -> ArticleFeaturedBinding {
  override fun invoke(view: View): ArticleFeaturedBinding {
    var id = R.id.actionButton
    val actionButton = ViewBindings.findChildViewById<View>(view, id) as EventButton?
    if (actionButton != null) {
      id = R.id.articleText
      val articleText = ViewBindings.findChildViewById<View>(view, id) as TextView?
      if (articleText != null) {
        id = R.id.featuredTag
        // The featured tag must be present but is not kept in the binding
        val featuredTag = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (featuredTag != null) {
          id = R.id.image
          val image = ViewBindings.findChildViewById<View>(view, id) as ImageView?
          if (image != null) {
            id = R.id.shareButton
            val shareButton = ViewBindings.findChildViewById<View>(view, id) as EventButton?
            if (shareButton != null) {
              id = R.id.subtitle
              val subtitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (subtitle != null) {
                id = R.id.time
                val time = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (time != null) {
                  id = R.id.title
                  val title = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (title != null) {
                    // The root itself must be a ConstraintLayout. Any other root type throws
                    // ClassCastException here rather than the missing-view error.
                    return ArticleFeaturedBinding(
                        view as ConstraintLayout, actionButton, articleText,
                        image, shareButton, subtitle, time, title
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. Because id is reassigned just before each
    // lookup, a missing image, for example, leaves id at R.id.image, and the message names that
    // resource.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
