/*
 * Binds an inflated tracking-map layout to an EventHomeBinding by finding each required child view
 * by id. invoke takes the layout's root and resolves every child with a typed findViewById. As
 * soon as one id is absent, it throws a NullPointerException that names the resource. The found
 * views are then passed positionally to the EventHomeBinding constructor, together with the root
 * cast to ConstraintLayout and a nested binding that ListItemBinding.bindDetails builds from the
 * poiBottomSheet view. The binder keeps no state, so the shared BINDER instance serves every call.
 */
package app.tracking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import app.binding3.ListItemBinding
import app.layouts.EventHomeBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/**
 * Being a Function1, an instance can be called as binder(view) and passed to any parameter typed
 * (View) -> EventHomeBinding.
 */
class FragmentTrackingMapBinder : Function1<View, EventHomeBinding> {
    companion object {
        /**
         * invoke keeps nothing between calls, so this single shared instance can bind any number
         * of views, in any order.
         */
        val BINDER = FragmentTrackingMapBinder()
    }

    /**
     * eventView must be the inflated root, because every lookup searches beneath it and it is cast
     * to ConstraintLayout. Lookups run top to bottom and stop at the first failure. If both close
     * and map are missing, only close is reported, and nothing is returned unless all ids resolve.
     */
    override fun invoke(eventView: View): EventHomeBinding {
        // findViewById returns null for an absent id. The Elvis turns that into a
        // NullPointerException whose message carries the full name from getResourceName, in the
        // form package:id/close, so the log shows the layout id rather than an integer.
        val close: EventActionButton = eventView.findViewById(R.id.close)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.close)
                )
            )

        // The cast throws ClassCastException if the root is any other view group. Because it runs
        // after the close lookup, a layout that is missing close fails with the
        // NullPointerException first. The same reference fills two constructor slots below.
        val constraintLayout = eventView as ConstraintLayout

        // The declared type makes Kotlin check the found view's class. A view that has this id but
        // is not an EventButton fails with ClassCastException instead of the missing-view message.
        val enableGpsButton: EventButton = eventView.findViewById(R.id.enableGpsButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.enableGpsButton)
                )
            )

        val favorites: EventActionButton = eventView.findViewById(R.id.favorites)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.favorites)
                )
            )

        val findParticipantsButton: EventButton = eventView.findViewById(R.id.findParticipantsButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.findParticipantsButton)
                )
            )

        // forceStopButton, mapOptionsButton, myLocation, racePreview and showPoi all have type
        // FloatingActionButton, so the compiler does not catch them being swapped in the
        // constructor call.
        val forceStopButton: FloatingActionButton = eventView.findViewById(R.id.forceStopButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.forceStopButton)
                )
            )

        val gpsDisabled: ImageView = eventView.findViewById(R.id.gpsDisabled)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsDisabled)
                )
            )

        // Group, like the Barrier lookups further down, is a ConstraintLayout helper that is
        // itself a View, so findViewById finds it the same way as an ordinary child.
        val gpsDisabledGroup: Group = eventView.findViewById(R.id.gpsDisabledGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsDisabledGroup)
                )
            )

        // ComposeView is a View that hosts Compose UI. This lookup only checks that it exists with
        // this type and sets no content on it.
        val gpsDisabledPopup: ComposeView = eventView.findViewById(R.id.gpsDisabledPopup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsDisabledPopup)
                )
            )

        val gpsDisabledText: TextView = eventView.findViewById(R.id.gpsDisabledText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsDisabledText)
                )
            )

        // gpsEnabled and gpsDisabled are both ImageViews and sit next to each other in the
        // constructor call, as do their two Groups, so swapping either pair still compiles.
        val gpsEnabled: ImageView = eventView.findViewById(R.id.gpsEnabled)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsEnabled)
                )
            )

        val gpsEnabledGroup: Group = eventView.findViewById(R.id.gpsEnabledGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsEnabledGroup)
                )
            )

        val gpsEnabledText: TextView = eventView.findViewById(R.id.gpsEnabledText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsEnabledText)
                )
            )

        val gpsToggleBarrier: Barrier = eventView.findViewById(R.id.gpsToggleBarrier)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsToggleBarrier)
                )
            )

        // This nested ConstraintLayout is a different view from the root cast above. Both share
        // the type, so the constructor call cannot tell them apart either.
        val gpsTrackingContent: ConstraintLayout = eventView.findViewById(R.id.gpsTrackingContent)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.gpsTrackingContent)
                )
            )

        // Only the container is resolved; no fragment placed inside it is reached by this binder.
        val map: FragmentContainerView = eventView.findViewById(R.id.map)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.map)
                )
            )

        val mapOptionsButton: FloatingActionButton = eventView.findViewById(R.id.mapOptionsButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.mapOptionsButton)
                )
            )

        val myLocation: FloatingActionButton = eventView.findViewById(R.id.myLocation)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.myLocation)
                )
            )

        // The R.id name uses snake_case while the val is camelCase. Renaming the id in the layout
        // requires editing this reference, and a stale reference fails to compile because R has no
        // such field.
        val pagerContainer: FrameLayout = eventView.findViewById(R.id.pager_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.pager_container)
                )
            )

        // IndefinitePagerIndicator is a library view, so the layout must declare it by that class
        // for the typed lookup to succeed.
        val participantIndicator: IndefinitePagerIndicator = eventView.findViewById(R.id.participant_indicator)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.participant_indicator)
                )
            )

        val participantPager: ViewPager2 = eventView.findViewById(R.id.participant_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.participant_pager)
                )
            )

        // participantPagerContainer and pagerContainer are separate FrameLayouts with separate
        // ids, and each must be present.
        val participantPagerContainer: FrameLayout = eventView.findViewById(R.id.participant_pager_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.participant_pager_container)
                )
            )

        // pause, resume and stop are ImageViews, each with a matching Group and TextView. Because
        // the types repeat across the three sets, argument order is the only thing tying each view
        // to its parameter.
        val pause: ImageView = eventView.findViewById(R.id.pause)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.pause)
                )
            )

        val pauseGroup: Group = eventView.findViewById(R.id.pauseGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.pauseGroup)
                )
            )

        val pauseResumeBarrier: Barrier = eventView.findViewById(R.id.pauseResumeBarrier)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.pauseResumeBarrier)
                )
            )

        val pauseText: TextView = eventView.findViewById(R.id.pauseText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.pauseText)
                )
            )

        // Typed as plain View, so a sheet root of any class passes this lookup; the view is handed
        // to ListItemBinding.bindDetails next.
        val poiBottomSheet: View = eventView.findViewById(R.id.poiBottomSheet)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.poiBottomSheet)
                )
            )

        // bindDetails runs in the middle of the lookups, so an exception from it stops binding
        // before racePreview and the later ids are checked. Its result fills the slot right after
        // pauseGroup.
        val listItemBinding = ListItemBinding.bindDetails(poiBottomSheet)

        val racePreview: FloatingActionButton = eventView.findViewById(R.id.racePreview)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.racePreview)
                )
            )

        val raceTicker: ComposeView = eventView.findViewById(R.id.raceTicker)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.raceTicker)
                )
            )

        val resume: ImageView = eventView.findViewById(R.id.resume)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.resume)
                )
            )

        val resumeGroup: Group = eventView.findViewById(R.id.resumeGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.resumeGroup)
                )
            )

        val resumeText: TextView = eventView.findViewById(R.id.resumeText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.resumeText)
                )
            )

        // The val is named showPoi but the id is showPoiButton, so searching the code for just one
        // of the names finds only one side.
        val showPoi: FloatingActionButton = eventView.findViewById(R.id.showPoiButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.showPoiButton)
                )
            )

        val snackbarAnchor: CoordinatorLayout = eventView.findViewById(R.id.snackbar_anchor)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.snackbar_anchor)
                )
            )

        val start: TextView = eventView.findViewById(R.id.start)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.start)
                )
            )

        val statusLine: TextView = eventView.findViewById(R.id.statusLine)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.statusLine)
                )
            )

        val stop: ImageView = eventView.findViewById(R.id.stop)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.stop)
                )
            )

        val stopGroup: Group = eventView.findViewById(R.id.stopGroup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.stopGroup)
                )
            )

        val stopText: TextView = eventView.findViewById(R.id.stopText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.stopText)
                )
            )

        val timer: TextView = eventView.findViewById(R.id.timer)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.timer)
                )
            )

        // toolbar is a CardView and toolbarSpace a Space. Both lookups are typed, so changing
        // either widget's class in the layout also requires changing this file.
        val toolbar: CardView = eventView.findViewById(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.toolbar)
                )
            )

        val toolbarSpace: Space = eventView.findViewById(R.id.toolbarSpace)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.toolbarSpace)
                )
            )

        val tracking: ImageView = eventView.findViewById(R.id.tracking)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.tracking)
                )
            )

        val trackingLoader: ProgressBar = eventView.findViewById(R.id.trackingLoader)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.trackingLoader)
                )
            )

        val trackingNav: BottomNavigationView = eventView.findViewById(R.id.tracking_nav)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.tracking_nav)
                )
            )

        // As the last lookup, reaching it means every earlier id was found.
        val weatherInfoCard: ComposeView = eventView.findViewById(R.id.weatherInfoCard)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    eventView.getResources().getResourceName(R.id.weatherInfoCard)
                )
            )

        // Arguments are positional and must follow EventHomeBinding's constructor order exactly.
        // The root appears as both the first and the third argument, and listItemBinding sits
        // between pauseGroup and racePreview.
        return EventHomeBinding(
            constraintLayout,
            close,
            constraintLayout,
            enableGpsButton,
            favorites,
            findParticipantsButton,
            forceStopButton,
            gpsDisabled,
            gpsDisabledGroup,
            gpsEnabled,
            gpsEnabledGroup,
            gpsTrackingContent,
            map,
            mapOptionsButton,
            myLocation,
            participantIndicator,
            participantPager,
            participantPagerContainer,
            pause,
            pauseGroup,
            listItemBinding,
            racePreview,
            raceTicker,
            resume,
            resumeGroup,
            showPoi,
            start,
            statusLine,
            stop,
            stopGroup,
            timer,
            tracking,
            trackingLoader,
            trackingNav,
            weatherInfoCard,
        )
    }
}
