/*
 * Builds the ranking filter screen's view binding from an inflated root view and fails fast when a
 * required child is absent. Each child id is resolved against the root and cast to its widget
 * type, and a null result throws a NullPointerException naming the id's resource name. The root
 * itself must be a LinearLayout, since it is cast straight into the binding.
 */
package app.ranking2

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentRankingFilterBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton

object RankingFilterBindingFactory : (View) -> FragmentRankingFilterBinding {
    override fun invoke(rootView: View): FragmentRankingFilterBinding {
        // The error message calls getResourceName, so each id must exist in the resources even
        // when its view is missing.
        val back = com.google.common.util.concurrent.b_2.o(R.id.back, rootView) as EventActionButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.back)}")
        val buttonConfirm = com.google.common.util.concurrent.b_2.o(R.id.button_confirm, rootView) as EventButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.button_confirm)}")
        // The content and title ids come from the subscaleview R class, not from the app's own R.
        val content = com.google.common.util.concurrent.b_2.o(com.davemorrissey.labs.subscaleview.R.id.content, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.content)}")
        val loader = com.google.common.util.concurrent.b_2.o(R.id.loader, rootView) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.loader)}")
        val recycler = com.google.common.util.concurrent.b_2.o(R.id.recycler, rootView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.recycler)}")
        val reset = com.google.common.util.concurrent.b_2.o(R.id.reset, rootView) as EventActionTextButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.reset)}")
        // The title must be present, but it is not kept in the binding.
        com.google.common.util.concurrent.b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)}")

        // The argument order must match the binding constructor: the root, then the six checked
        // children in the order they were checked.
        return FragmentRankingFilterBinding(
            rootView as LinearLayout,
            back,
            buttonConfirm,
            content,
            loader,
            recycler,
            reset
        )
    }
}
