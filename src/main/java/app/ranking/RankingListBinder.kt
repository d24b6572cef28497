/*
 * Builds a RankingListBinding from an inflated root view by requesting eighteen child views by id,
 * one after another, through b_2.o. Each result is checked for null before the next request is
 * made, so the nested ifs run top to bottom. The constructor call at the innermost level is
 * reached only when every check passes. The variable i holds the id of the latest request, which
 * lets the code after the nest report which child was missing. The linked participant child is
 * also wrapped in its own ParticipantItemBinding.
 */
package app.ranking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ParticipantItemBinding
import app.layouts.RankingListBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * As a function object of type (View) -> RankingListBinding, the binder can be passed wherever
 * such a function is expected. One shared instance serves every call, since all working values are
 * locals of invoke.
 */
object RankingListBinder : (View) -> RankingListBinding {
    override fun invoke(view: View): RankingListBinding {
        // i is reassigned just before each request, so on failure it names the view whose check
        // failed, e.g. a null arrow leaves i at R.id.arrow.
        var i = R.id.appBarLayout

        // Each result is cast with as to a nullable type, so a null passes the cast and reaches
        // the null check. A non-null result of another class would throw ClassCastException here
        // instead of the missing-view exception.
        val appBarLayout = b_2.o(i, view) as AppBarLayout?
        if (appBarLayout != null) {
            // Ids are checked in this fixed order, so when several views are missing only the
            // first one in this sequence is reported.
            i = R.id.arrow

            val arrow = b_2.o(i, view) as ImageView?
            if (arrow != null) {
                i = R.id.bullet

                // bullet is kept without a cast, so it reaches the binding as whatever type b_2.o
                // returns.
                val bullet = b_2.o(i, view)
                if (bullet != null) {
                    i = R.id.dropdownArrow

                    val dropdownArrow = b_2.o(i, view) as ImageView?
                    if (dropdownArrow != null) {
                        i = R.id.filterButton

                        val filterButton =
                            b_2.o(i, view) as EventActionButton?
                        if (filterButton != null) {
                            i = R.id.headerText

                            val headerText = b_2.o(i, view) as TextView?
                            if (headerText != null) {
                                i = R.id.infoButton

                                val infoButton =
                                    b_2.o(i, view) as EventActionButton?
                                if (infoButton != null) {
                                    i = R.id.linkedParticipant

                                    // The linked participant is a nested layout. Its root is bound
                                    // before the remaining children are checked, so an exception
                                    // from ParticipantItemBinding.bind escapes before officialText
                                    // is ever requested.
                                    val view1 = b_2.o(i, view)
                                    if (view1 != null) {
                                        val participantItemBinding = ParticipantItemBinding.bind(view1)

                                        i = R.id.officialText

                                        val officialText =
                                            b_2.o(i, view) as TextView?
                                        if (officialText != null) {
                                            i = R.id.raceContainer

                                            val raceContainer =
                                                b_2.o(i, view) as LinearLayout?
                                            if (raceContainer != null) {
                                                i = R.id.raceName

                                                val raceName =
                                                    b_2.o(i, view) as TextView?
                                                if (raceName != null) {
                                                    i = R.id.rankingRecycler

                                                    val rankingRecycler =
                                                        b_2.o(i, view) as RecyclerView?
                                                    if (rankingRecycler != null) {
                                                        i = R.id.recyclerContainer

                                                        val recyclerContainer =
                                                            b_2.o(i, view) as FrameLayout?
                                                        if (recyclerContainer != null) {
                                                            i = R.id.resultsRecycler

                                                            val resultsRecycler =
                                                                b_2.o(i, view) as RecyclerView?
                                                            if (resultsRecycler != null) {
                                                                i = R.id.scrollToTopButton

                                                                val scrollToTopButton =
                                                                    b_2.o(i, view) as CardView?
                                                                if (scrollToTopButton != null) {
                                                                    i = R.id.searchButton

                                                                    val searchButton =
                                                                        b_2.o(i, view) as EventActionButton?
                                                                    if (searchButton != null) {
                                                                        i = R.id.swipeRefresh

                                                                        val swipeRefresh =
                                                                            b_2.o(i, view) as EventSwipeRefreshLayout?
                                                                        if (swipeRefresh != null) {
                                                                            i = R.id.timingType

                                                                            val timingType =
                                                                                b_2.o(i, view) as TextView?
                                                                            if (timingType != null) {
                                                                                // Arguments follow the RankingListBinding
                                                                                // constructor order with the root first. The root is
                                                                                // cast to CoordinatorLayout, so a root of any other
                                                                                // class throws ClassCastException even after every
                                                                                // child is found.
                                                                                return RankingListBinding(
                                                                                    view as CoordinatorLayout,
                                                                                    appBarLayout,
                                                                                    arrow,
                                                                                    bullet,
                                                                                    dropdownArrow,
                                                                                    filterButton,
                                                                                    headerText,
                                                                                    infoButton,
                                                                                    participantItemBinding,
                                                                                    officialText,
                                                                                    raceContainer,
                                                                                    raceName,
                                                                                    rankingRecycler,
                                                                                    recyclerContainer,
                                                                                    resultsRecycler,
                                                                                    scrollToTopButton,
                                                                                    searchButton,
                                                                                    swipeRefresh,
                                                                                    timingType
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

       // This is reached only when some check failed, because the innermost branch returns.
       // getResourceName turns the id left in i into its full resource name for the message.
       val resourceName = view.resources.getResourceName(i)

        // Callers therefore receive either a complete binding or this exception, never a partly
        // filled binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
