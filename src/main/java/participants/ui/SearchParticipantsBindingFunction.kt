/*
 * Builds a FragmentSearchRankingsBinding from an inflated view. Seven child views are looked up by
 * ID, and each lookup throws NullPointerException when its view is absent, so the first missing
 * one stops the build. The found views and the root, cast to ConstraintLayout, are then passed to
 * the binding constructor in its parameter order.
 */
package participants.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object SearchParticipantsBindingFunction : Function1<View, FragmentSearchRankingsBinding> {
    override fun invoke(view: View): FragmentSearchRankingsBinding {
        // findViewById searches the view and its descendants, so each ID may sit at any depth
        // under the root. If R.id.recycler were absent, the message would be "Missing required
        // view with ID: " followed by the full name from getResourceName.
        val id = R.id.arrow
        val arrow =
            (view.findViewById<ImageView>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id)))
        val id2 = R.id.back
        val back =
            (view.findViewById<EventActionButton>(id2)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id2)))
        val id3 = R.id.recycler
        val recycler =
            (view.findViewById<RecyclerView>(id3)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id3)))
        val id4 = R.id.scrollToTopButton
        val scrollToTopButton =
            (view.findViewById<CardView>(id4)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id4)))
        val id5 = R.id.searchBar
        val searchBar =
            (view.findViewById<EditText>(id5)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id5)))
        val id6 = R.id.swipeRefresh
        val swipeRefresh =
            (view.findViewById<EventSwipeRefreshLayout>(id6)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id6)))
        val id7 = R.id.toolbar
        val toolbar =
            (view.findViewById<LinearLayout>(id7)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id7)))
        // The root cast runs only after all seven lookups succeed; a root that is not a
        // ConstraintLayout then throws ClassCastException.
        return FragmentSearchRankingsBinding(
            view as ConstraintLayout,
            arrow,
            back,
            recycler,
            scrollToTopButton,
            searchBar,
            swipeRefresh,
            toolbar,
        )
    }
}
