/*
 * Builds a FragmentTimetableBinding from the inflated timetable fragment view by finding each
 * required child by ID in a fixed order and failing on the first one that is absent. Found views
 * are kept in locals and handed to the binding's constructor at the innermost level; a few views
 * are only checked for presence and then dropped. The object holds no state, so its single
 * instance can be invoked for any number of views. When a view is missing, the mutable id records
 * which one, and the method ends in a NullPointerException that names that resource.
 */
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
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.layouts.FragmentTimetableBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/**
 * Binds the timetable fragment's view to [FragmentTimetableBinding].
 */
object TimetableBindingFunction : (View) -> FragmentTimetableBinding {

    override fun invoke(view: View): FragmentTimetableBinding {
        // id is set before each lookup, so it always names the view currently being searched for;
        // if raceName is absent, id is R.id.raceName when the nesting unwinds, and the message
        // reports that name.
        var id = R.id.appBarLayout
        // findChildViewById searches below view and yields null when no child has the ID; the
        // nullable casts let null through but throw ClassCastException if a view with that ID has
        // another type.
        if (ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout? != null) {
            id = R.id.close
            val close = ViewBindings.findChildViewById<View>(view, R.id.close) as EventActionButton?
            if (close != null) {
                id = com.davemorrissey.labs.subscaleview.R.id.content
                val content = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.content) as ConstraintLayout?
                if (content != null) {
                    // The root cast sits after the content lookup, so a view that is not a
                    // CoordinatorLayout throws ClassCastException here, not the missing-view
                    // exception.
                    val root = view as CoordinatorLayout
                    id = R.id.map
                    // Only the container is bound; whatever fragment it hosts is not resolved by
                    // this lookup.
                    val map = ViewBindings.findChildViewById<View>(view, R.id.map) as FragmentContainerView?
                    if (map != null) {
                        id = R.id.mapCard
                        val mapCard = ViewBindings.findChildViewById<View>(view, R.id.mapCard) as CardView?
                        if (mapCard != null) {
                            id = R.id.mapLoader
                            // The loader, toolbarContent and toolbarLayout must exist, but none of
                            // them is passed into the binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.mapLoader) as ProgressBar? != null) {
                                id = R.id.mapLoadingOverlay
                                val mapLoadingOverlay = ViewBindings.findChildViewById<View>(view, R.id.mapLoadingOverlay) as FrameLayout?
                                if (mapLoadingOverlay != null) {
                                    id = R.id.raceDate
                                    val raceDate = ViewBindings.findChildViewById<View>(view, R.id.raceDate) as TextView?
                                    if (raceDate != null) {
                                        id = R.id.raceInfo
                                        val raceInfo = ViewBindings.findChildViewById<View>(view, R.id.raceInfo) as ComposeView?
                                        if (raceInfo != null) {
                                            id = R.id.raceName
                                            val raceName = ViewBindings.findChildViewById<View>(view, R.id.raceName) as TextView?
                                            if (raceName != null) {
                                                id = R.id.raceTicker
                                                val raceTicker = ViewBindings.findChildViewById<View>(view, R.id.raceTicker) as ComposeView?
                                                if (raceTicker != null) {
                                                    id = R.id.recycler
                                                    val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                                                    if (recycler != null) {
                                                        id = com.davemorrissey.labs.subscaleview.R.id.scrollView
                                                        val scrollView = ViewBindings.findChildViewById<View>(view, com.davemorrissey.labs.subscaleview.R.id.scrollView) as NestedScrollView?
                                                        if (scrollView != null) {
                                                            id = R.id.shareButton
                                                            val shareButton = ViewBindings.findChildViewById<View>(view, R.id.shareButton) as EventButton?
                                                            if (shareButton != null) {
                                                                id = R.id.showOnMapButton
                                                                val showOnMapButton = ViewBindings.findChildViewById<View>(view, R.id.showOnMapButton) as TextView?
                                                                if (showOnMapButton != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LinearLayout?
                                                                    if (toolbar != null) {
                                                                        id = R.id.toolbarContent
                                                                        if (ViewBindings.findChildViewById<View>(view, R.id.toolbarContent) as ConstraintLayout? != null) {
                                                                            id = R.id.toolbarLayout
                                                                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout) as CollapsingToolbarLayout? != null) {
                                                                                // The arguments must follow
                                                                                // FragmentTimetableBinding's constructor order:
                                                                                // root, then the fourteen bound views from close
                                                                                // through toolbar in lookup order. Two parameters of
                                                                                // the same type, such as raceDate and raceName or
                                                                                // raceInfo and raceTicker, could be swapped and
                                                                                // still compile, binding the wrong view.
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
        // Reached only if some lookup returned null; getResourceName converts the numeric ID into
        // its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
