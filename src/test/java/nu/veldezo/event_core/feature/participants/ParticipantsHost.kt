package nu.veldezo.event_core.feature.participants

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The user's way from the event's timeline to a participant: find participants, its search, a tap on a result. */
object ParticipantsHost {

    /** Taps the timeline's "add" card (the last of the followed row), which opens find participants. */
    fun openFindParticipants(activity: MainActivity) {
        // A first visit of the event shows its welcome image over the timeline: the user closes it.
        if (activity.navController.currentDestination?.id == R.id.imageOverlayFragment) {
            TouchHost.tap(activity.findViewById<View>(R.id.button))
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.timeline }
        }
        // Elsewhere in the app, the bottom navigation's timeline tab leads back to it.
        if (activity.navController.currentDestination?.id != R.id.timeline) {
            TouchHost.tap(activity.findViewById<View>(R.id.timeline))
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.timeline }
        }
        val row = activity.findViewById<RecyclerView>(R.id.profileRecyclerView)
        AppHost.settleUntil { (row.adapter?.itemCount ?: 0) > 0 }
        val last = row.adapter!!.itemCount - 1
        row.scrollToPosition(last)
        AppHost.settleUntil { row.findViewHolderForAdapterPosition(last) != null }
        val card = row.findViewHolderForAdapterPosition(last)!!.itemView
        TouchHost.scrollTo(card)
        TouchHost.tap(card)
        AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.findParticipantsFragment }
    }

    /** Taps find participants' search bar with a finger, types [query] and sends it from the keyboard. */
    fun search(activity: MainActivity, query: String) {
        TouchHost.tap(activity.findViewById<View>(R.id.searchBar))
        AppHost.settle()
        val edit = activity.findViewById<android.widget.EditText>(R.id.searchEdit)
        edit.setText(query)
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The search waits 500 ms (typing debounce) on the main looper's clock.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** From the timeline: searches [name] and taps the result that shows it. */
    fun openParticipant(activity: MainActivity, name: String) {
        openFindParticipants(activity)
        search(activity, name)
        AppHost.settleUntil { findText(activity, name) }
        click(activity, name)
    }

    /**
     * From the timeline: finds [name] and taps follow on the detail sheet; the app first asks the
     * name the user goes by (the onboarding's anonymous-name step), the user gives [userName], is back
     * on the results, taps [name] again and follows.
     */
    fun follow(activity: MainActivity, name: String, userName: String) {
        fun tapFollow() {
            AppHost.settleUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is ParticipantDetailBottomSheetFragment } }
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
            // The follow button is offered (the participant's own GPS tracking is off).
            assertEquals(View.VISIBLE, sheet.binding.speedDialTrackAthlete.visibility)
            assertEquals("Follow", sheet.binding.speedDialTrackAthlete.text.toString())
            click(activity, "Follow")
        }
        openParticipant(activity, name)
        tapFollow()
        AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.onboardingAnonymousNameFragment }
        assertEquals(R.id.onboardingAnonymousNameFragment, activity.navController.currentDestination?.id)
        val onboarding = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OnboardingAnonymousNameFragment>().single()
        nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleTest.typeName(onboarding.requireView(), userName)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppHost.settle()
        TouchHost.tap(onboarding.requireView(), "Start")
        AppHost.settleUntil { activity.navController.currentDestination?.id != R.id.onboardingAnonymousNameFragment }
        assertEquals(R.id.searchParticipantsFragment, activity.navController.currentDestination?.id)
        click(activity, name)
        tapFollow()
    }

    /** Whether a view or a Compose element of any window shows exactly [text]. */
    fun findText(activity: Activity, text: String): Boolean =
        windows(activity).any { root -> AppHost.textView(root, text) != null || composeRoots(root).any { find(it.semanticsOwner.unmergedRootSemanticsNode, text) != null } }

    /** A finger on what shows [text] (its view, scrolled into view first, or its Compose element's centre). */
    fun click(activity: Activity, text: String, attempts: Int = 3) {
        for (root in windows(activity)) {
            // Not the search field that holds the typed name.
            val view = AppHost.textView(root, text)?.takeIf { it !is android.widget.EditText }
            if (view != null) {
                TouchHost.scrollTo(view)
                TouchHost.tap(view)
                AppHost.settle()
                return
            }
            for (compose in composeRoots(root)) {
                var node = find(compose.semanticsOwner.unmergedRootSemanticsNode, text) ?: continue
                val window = (compose as View).rootView
                // As a finger does, the list around the element is swiped until the element is on the screen.
                val list = generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.ScrollBy) != null }
                if (list != null && node.boundsInWindow.bottom > window.height) {
                    list.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action?.invoke(0f, node.boundsInWindow.bottom - window.height + 16f)
                    AppHost.settle()
                    node = find(compose.semanticsOwner.unmergedRootSemanticsNode, text)!!
                }
                val centre = node.boundsInWindow.center
                // A row of a RecyclerView still sliding in (the results replace the list of everyone) or below it:
                // the user waits for the list to come to rest and swipes the row onto the screen.
                if (attempts > 0 && (centre.y !in 0f..window.height.toFloat())) {
                    TouchHost.scrollTo(compose as View)
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                    AppHost.settle()
                    return click(activity, text, attempts - 1)
                }
                assertTrue("\"$text\" lies at ${node.boundsInWindow}", centre.x in 0f..window.width.toFloat() && centre.y in 0f..window.height.toFloat())
                val time = android.os.SystemClock.uptimeMillis()
                for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                    val event = android.view.MotionEvent.obtain(time, time, action, centre.x, centre.y, 0)
                    window.dispatchTouchEvent(event)
                    event.recycle()
                }
                AppHost.settle()
                return
            }
        }
        throw AssertionError("nothing shows \"$text\"")
    }

    private fun windows(activity: Activity): List<View> =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.reversed() + activity.window.decorView

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
