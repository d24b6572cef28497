package app.timetable

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.FragmentTimetableBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/**
 * Binds the timetable fragment's view to [FragmentTimetableBinding].
 */
object TimetableBindingFunction : (View) -> FragmentTimetableBinding {

    /**
     * Each lookup sets id before it runs, so the exception names the first missing view in this
     * order.
     */
    override fun invoke(view: View): FragmentTimetableBinding {
        var id = R.id.appBarLayout
        if (b_2.o(R.id.appBarLayout, view) as AppBarLayout? != null) {
            id = R.id.close
            val close = b_2.o(R.id.close, view) as EventActionButton?
            if (close != null) {
                id = com.davemorrissey.labs.subscaleview.R.id.content
                val content = b_2.o(com.davemorrissey.labs.subscaleview.R.id.content, view) as ConstraintLayout?
                if (content != null) {
                    // The root must be a CoordinatorLayout; the cast runs only after appBarLayout,
                    // close and content are found.
                    val root = view as CoordinatorLayout
                    id = R.id.map
                    val map = b_2.o(R.id.map, view) as FragmentContainerView?
                    if (map != null) {
                        id = R.id.mapCard
                        val mapCard = b_2.o(R.id.mapCard, view) as CardView?
                        if (mapCard != null) {
                            id = R.id.mapLoader
                            // The loader is only checked for presence and is not kept in the
                            // binding.
                            if (b_2.o(R.id.mapLoader, view) as ProgressBar? != null) {
                                id = R.id.mapLoadingOverlay
                                val mapLoadingOverlay = b_2.o(R.id.mapLoadingOverlay, view) as FrameLayout?
                                if (mapLoadingOverlay != null) {
                                    id = R.id.raceDate
                                    val raceDate = b_2.o(R.id.raceDate, view) as TextView?
                                    if (raceDate != null) {
                                        id = R.id.raceInfo
                                        val raceInfo = b_2.o(R.id.raceInfo, view) as ComposeView?
                                        if (raceInfo != null) {
                                            id = R.id.raceName
                                            val raceName = b_2.o(R.id.raceName, view) as TextView?
                                            if (raceName != null) {
                                                id = R.id.raceTicker
                                                val raceTicker = b_2.o(R.id.raceTicker, view) as ComposeView?
                                                if (raceTicker != null) {
                                                    id = R.id.recycler
                                                    val recycler = b_2.o(R.id.recycler, view) as RecyclerView?
                                                    if (recycler != null) {
                                                        id = com.davemorrissey.labs.subscaleview.R.id.scrollView
                                                        val scrollView = b_2.o(
                                                            com.davemorrissey.labs.subscaleview.R.id.scrollView,
                                                            view
                                                        ) as NestedScrollView?
                                                        if (scrollView != null) {
                                                            id = R.id.shareButton
                                                            val shareButton = b_2.o(R.id.shareButton, view) as EventButton?
                                                            if (shareButton != null) {
                                                                id = R.id.showOnMapButton
                                                                val showOnMapButton = b_2.o(R.id.showOnMapButton, view) as TextView?
                                                                if (showOnMapButton != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar = b_2.o(R.id.toolbar, view) as LinearLayout?
                                                                    if (toolbar != null) {
                                                                        id = R.id.toolbarContent
                                                                        // toolbarContent and toolbarLayout are required to
                                                                        // exist but are not passed to the binding.
                                                                        if (b_2.o(R.id.toolbarContent, view) as ConstraintLayout? != null) {
                                                                            id = R.id.toolbarLayout
                                                                            if (b_2.o(R.id.toolbarLayout, view) as CollapsingToolbarLayout? != null) {
                                                                                // The argument order must match the
                                                                                // FragmentTimetableBinding constructor, since most
                                                                                // arguments are views that share a type.
                                                                                return FragmentTimetableBinding(
                                                                                    root, close, content, map,
                                                                                    mapCard, mapLoadingOverlay, raceDate, raceInfo, raceName,
                                                                                    raceTicker, recycler, scrollView, shareButton, showOnMapButton,
                                                                                    toolbar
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, or the root cast above throws first.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
