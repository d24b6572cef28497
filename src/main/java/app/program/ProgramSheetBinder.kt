/*
 * Builds the program bottom sheet's view binding from an inflated root view by looking up each
 * required child by id in turn. The first missing view aborts with an exception naming its
 * resource. Only a complete set is passed to FragmentProgramBottomSheetBinding, with the root cast
 * to NestedScrollView.
 */
package app.program

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.layouts.FragmentProgramBottomSheetBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ProgramSheetBinder :
    (View) -> FragmentProgramBottomSheetBinding {

    /**
     * localId is reassigned before each lookup, so when the chain breaks it holds the id that was
     * not found. container, content, loader, raceRecycler and title must all be present.
     */
    override fun invoke(rootView: View): FragmentProgramBottomSheetBinding {
        var localId = R.id.container

        val container = ViewBindings.findChildViewById<View>(rootView, localId) as FrameLayout?
        if (container != null) {
            localId = R.id.content

            val content = ViewBindings.findChildViewById<View>(rootView, localId) as LinearLayout?
            if (content != null) {
                localId = R.id.loader

                val loader = ViewBindings.findChildViewById<View>(rootView, localId) as ProgressBar?
                if (loader != null) {
                    localId = R.id.raceRecycler

                    val raceRecycler = ViewBindings.findChildViewById<View>(rootView, localId) as RecyclerView?
                    if (raceRecycler != null) {
                        localId = R.id.title
                        // title is required like the others, so a null here falls through to the
                        // exception even though every view before it was found.
                        val title = ViewBindings.findChildViewById<View>(rootView, localId) as TextView?
                        if (title != null) {
                            return FragmentProgramBottomSheetBinding(
                                rootView as NestedScrollView,
                                container,
                                content,
                                loader,
                                raceRecycler
                            )
                        }
                    }
                }
            }
        }

        val resourceName: String = rootView.resources.getResourceName(localId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
