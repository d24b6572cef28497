package faqarticle

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.layouts.FragmentFaqArticleBottomSheetBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Builds the binding for the FAQ article bottom sheet layout, failing fast if a required child view
 * is absent.
 */
object FaqArticleBottomSheetBinder : (View) -> FragmentFaqArticleBottomSheetBinding {
    override fun invoke(view: View): FragmentFaqArticleBottomSheetBinding {
        // id always holds the view being looked up, so the error below names the first missing view.
        var id = R.id.contentContainer
        val contentContainer = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
        if (contentContainer != null) {
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
            if (progressBar != null) {
                return FragmentFaqArticleBottomSheetBinding(view as NestedScrollView, contentContainer, progressBar)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
