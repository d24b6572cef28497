/*
 * Builds a FragmentCompareBinding from an inflated root view by resolving every expected child id
 * in turn and failing fast when one is absent. Each id goes through b_2.o, the result is cast to
 * its expected view type, and a null result routes to throwMissing, which ends the call. Views
 * that are checked but not kept still have to exist, so the layout must contain all of them. Only
 * some of the resolved views are passed on to the binding, together with the root cast to
 * ScrollView.
 */
package app.chart

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import app.layouts.FragmentCompareBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventProfileStateButton

object CompareBindingFactory : (View) -> FragmentCompareBinding {

    override fun invoke(view: View): FragmentCompareBinding {
        // viewBindingId is overwritten before every lookup so that, if a lookup comes back null,
        // throwMissing reports the id that actually failed rather than an earlier one.
        var viewBindingId: Int = R.id.close
        val close = (b_2.o(viewBindingId, view) as EventActionButton?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.compareDisclaimer
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.compareToCategory
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.compareToEvent
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.compareToMySetGoal
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.compareToTracx
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.compareWithFavourites
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.fab
        val fab = (b_2.o(viewBindingId, view) as FloatingActionButton?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.followButton
        val followButton = (b_2.o(viewBindingId, view) as EventProfileStateButton?) ?: throwMissing(view, viewBindingId)
        // This id is taken from the subscale view library's R class, not the app's R; the lookup
        // and the error message both use that id.
        viewBindingId = com.davemorrissey.labs.subscaleview.R.id.image
        val image = (b_2.o(viewBindingId, view) as ImageView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.imageContainer
        (b_2.o(viewBindingId, view) as CardView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.initials
        val initials = (b_2.o(viewBindingId, view) as TextView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.map
        val map = (b_2.o(viewBindingId, view) as FragmentContainerView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.progress
        (b_2.o(viewBindingId, view) as DonutProgress?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.raceReplayArrow
        (b_2.o(viewBindingId, view) as ImageView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.raceReplayCard
        val raceReplayCard = (b_2.o(viewBindingId, view) as MaterialCardView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.raceReplayClickTarget
        val raceReplayClickTarget = (b_2.o(viewBindingId, view) as FrameLayout?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.raceReplayHeader
        (b_2.o(viewBindingId, view) as TextView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.selectedParticipantCard
        val selectedParticipantCard = (b_2.o(viewBindingId, view) as MaterialCardView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.selectedParticipantHeader
        (b_2.o(viewBindingId, view) as TextView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.selectedParticipantName
        val selectedParticipantName = (b_2.o(viewBindingId, view) as TextView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.selectedParticipantTime
        val selectedParticipantTime = (b_2.o(viewBindingId, view) as TextView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.subscribeTracxPlusBottomSheet
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.textCompare
        val textCompare = (b_2.o(viewBindingId, view) as TextView?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.toolbar
        val toolbar = (b_2.o(viewBindingId, view) as LinearLayout?) ?: throwMissing(view, viewBindingId)
        viewBindingId = R.id.tryTracxPlus
        (b_2.o(viewBindingId, view) as ComposeView?) ?: throwMissing(view, viewBindingId)

        // The arguments are positional, so their order must match the binding constructor; fab and
        // textCompare come last here. The root cast throws ClassCastException if the inflated view
        // is not a ScrollView, and a non-null child of the wrong type fails its earlier cast the
        // same way.
        return FragmentCompareBinding(
            view as ScrollView,
            close,
            followButton,
            image,
            initials,
            map,
            raceReplayCard,
            raceReplayClickTarget,
            selectedParticipantCard,
            selectedParticipantName,
            selectedParticipantTime,
            toolbar,
            fab,
            textCompare
        )
    }

    /**
     * Turns the numeric id into its full package:type/entry resource name for the message and
     * throws; the Nothing return type lets callers use it on the right of the elvis operator.
     */
    private fun throwMissing(view: View, id: Int): Nothing {
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
