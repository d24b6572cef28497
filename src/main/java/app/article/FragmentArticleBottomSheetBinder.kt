/*
 * Converts an inflated article bottom-sheet layout into a FragmentArticleBottomSheetBinding. It
 * requires a container, a content host and a loader under a NestedScrollView root. Each lookup
 * runs only after the previous one succeeded, so id always holds the last id tried.
 */
package app.article

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import app.layouts.FragmentArticleBottomSheetBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

object FragmentArticleBottomSheetBinder : (View) -> FragmentArticleBottomSheetBinding {
  override fun invoke(view: View): FragmentArticleBottomSheetBinding {
    var id = R.id.container
    val container = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
    if (container != null) {
      id = R.id.content
      // The content container must be present but is not kept in the binding
      val content = ViewBindings.findChildViewById<View>(view, id) as FragmentContainerView?
      if (content != null) {
        id = R.id.loader
        val loader = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
        if (loader != null) {
          return FragmentArticleBottomSheetBinding(view as NestedScrollView, container, loader)
        }
      }
    }
    // This is reached when any lookup returns null. A missing loader, for example, leaves id at
    // R.id.loader, so the NullPointerException message carries that resource name.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
