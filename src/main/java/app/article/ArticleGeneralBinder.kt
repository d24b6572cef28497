/*
 * Builds an ArticleGeneralBinding from an inflated general-article layout by resolving nine
 * required child views in a fixed order, stopping at the first one that is absent. The shared id
 * variable is overwritten before every lookup, so on failure it names the view that was missing.
 * The cast on each result throws ClassCastException if a view exists with an unexpected type. Only
 * the root and eight of the children reach the binding.
 */
package app.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layouts.ArticleGeneralBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton

object ArticleGeneralBinder : (View) -> ArticleGeneralBinding {
  override fun invoke(view: View): ArticleGeneralBinding {
    var id = R.id.actionButton
    val actionButton = ViewBindings.findChildViewById<View>(view, id) as EventButton?
    if (actionButton != null) {
      id = R.id.articleText
      val articleText = ViewBindings.findChildViewById<View>(view, id) as TextView?
      if (articleText != null) {
        id = R.id.image
        val image = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (image != null) {
          id = R.id.imageSubtitle
          // The image subtitle must be present but is not kept in the binding
          val imageSubtitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
          if (imageSubtitle != null) {
            id = R.id.shareButton
            val shareButton = ViewBindings.findChildViewById<View>(view, id) as EventButton?
            if (shareButton != null) {
              id = R.id.sponsoredTag
              val sponsoredTag = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (sponsoredTag != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (subtitle != null) {
                  id = R.id.time
                  val time = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (time != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (title != null) {
                      // The argument order must match the binding's parameters. Several of them
                      // share the TextView type, so swapping two would still compile.
                      return ArticleGeneralBinding(
                          view as ConstraintLayout, actionButton, articleText, image,
                          shareButton, sponsoredTag, subtitle, time, title
                      )
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // A null lookup falls through all the enclosing ifs to here. For example, a layout without the
    // sponsored tag stops after the share button and reports the sponsoredTag resource name.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
