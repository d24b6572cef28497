package nu.veldezo.event_core.feature.following

import androidx.compose.ui.semantics.getOrNull
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppPreferences
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A participant the install follows (with its PIN code: the PIN screen names him and shows
 * the typed digits) shows in the following list; unfollowing from the list and from the sheet. The install
 * signed up for the newsletter before, so no offer of it (two minutes after the start) comes between.
 */
@RunWith(RobolectricTestRunner::class)
class FollowingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFollowingListShowsTheFollowedParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101, newsletter = true)
            // The event the install chose before is loaded again first (the timeline's event).
            AppHost.settleUntil { event.ActiveEventHolder.hasActiveEvent() }
            // The user searches the private participant Daan Smit, taps him and taps his PIN (9020).
            ParticipantsHost.openParticipant(activity, "Daan Smit")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.followPinCodeFragment }
            // The screen says what it asks, names the runner (initials, no picture) and shows the typed digits.
            AppHost.settleUntil { "Daan Smit" in AppHost.texts(activity.window.decorView) }
            val pinTexts = AppHost.texts(activity.window.decorView)
            assertTrue(pinTexts.toString(), pinTexts.containsAll(listOf(
                "This participant is private: enter the PIN code to follow", "DS", "Daan Smit", "Where do I find the PIN code?")))
            for ((typed, digit) in "9020".withIndex()) {
                TouchHost.tap(AppHost.clickableWith(activity.window.decorView, digit.toString()))
                AppHost.settle(2)
                if (typed == 1) assertTrue(AppHost.texts(activity.window.decorView).toString(), "90" in AppHost.texts(activity.window.decorView))
            }
            AppHost.settleUntil { "10107" in followingAtTheStandIn() }
            openTheFollowingList(activity)
            // The list is debounced by 300 ms on the main looper's clock: it moves on while the load comes back.
            AppHost.settleUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                EventHost.allTexts(activity).any { "Daan Smit" in it }
            }
            assertEquals(R.id.favoritesFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Daan Smit" in it })
            assertTrue(texts.toString(), texts.none { "Tom Bakker" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * The install's user follows Julia de Boer from her sheet (giving his name
     * first), then in the following list swipes her row and confirms with OK: the event service no longer
     * has her followed and the list drops her. The list's add button (by its word) opens find participants.
     */
    @Test
    fun swipingAFollowedRunnerOffTheListUnfollowsHer() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101, newsletter = true)
            val bearer = followAndCloseTheRaceFinish(activity, "Julia de Boer", 10110)
            openTheFollowingList(activity)
            AppHost.settleUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                EventHost.allTexts(activity).any { "Julia de Boer" in it }
            }
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val following = host.childFragmentManager.fragments.filterIsInstance<FollowingFragment>().single()
            // A reload of the list landing while her row slides out puts the row back (RecyclerView's way): she swipes again.
            for (attempt in 1..3) {
                val julia = following.adapter.currentList.indexOfFirst { (it as? nu.veldezo.event_core.data.model.Participant)?.getFullName() == "Julia de Boer" }
                swipeLeft(following.binding.recycler, following.binding.recycler.findViewHolderForAdapterPosition(julia)!!.itemView)
                if (ShadowDialog.getLatestDialog().isShowing) break
            }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            TouchHost.tap(AppHost.clickableWith(dialog.window!!.decorView, "OK"))
            AppHost.settleUntil { !follows(followingAtTheStandIn(bearer), 10110) }
            assertTrue(!follows(followingAtTheStandIn(bearer), 10110))
            AppHost.settleUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                EventHost.allTexts(activity).none { "Julia de Boer" in it }
            }
            assertEquals(R.id.favoritesFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.none { "Julia de Boer" in it })

            TouchHost.tap(activity.window.decorView, "Add participant")
            AppHost.settle()
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.findParticipantsFragment }
            assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * From the participant sheet: the install's user follows Tom Bakker (RaceFinishTest's way), closes the
     * race-finish dialog by its close button, taps the sheet's Follow again: the app asks, and OK
     * unfollows him at the event service.
     */
    @Test
    fun theSheetsFollowButtonTappedAgainAsksAndUnfollows() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101, newsletter = true)
            val bearer = followAndCloseTheRaceFinish(activity, "Tom Bakker", 10102)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.participantDetailBottomSheetFragment }
            assertEquals(R.id.participantDetailBottomSheetFragment, activity.navController.currentDestination?.id)
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment>().single()
            TouchHost.tap(sheet.dialog!!.window!!.decorView, "Follow")
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue(AppHost.texts(dialog.window!!.decorView).toString(), "Do you want to stop following this participant?" in AppHost.texts(dialog.window!!.decorView))
            // The question stands as the dialog's message, under the title "Unfollow".
            assertEquals("Unfollow", dialog.window!!.decorView.findViewById<android.widget.TextView>(R.id.title_text_view).text.toString())
            assertEquals("Do you want to stop following this participant?", dialog.window!!.decorView.findViewById<android.widget.TextView>(R.id.message_text_view).text.toString())
            TouchHost.tap(AppHost.clickableWith(dialog.window!!.decorView, "OK"))
            AppHost.settleUntil { !follows(followingAtTheStandIn(bearer), 10102) }
            assertTrue(!follows(followingAtTheStandIn(bearer), 10102))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * Follows [name] (participant [id]) from his sheet, giving the name Sam first; the event service has him followed.
     * His race is over: the race-finish dialog opens and the user closes it by its close button. Returns the token the
     * install's calls carry (named, the install has its own profile at the event service).
     */
    private fun followAndCloseTheRaceFinish(activity: nu.veldezo.event_core.feature.main.MainActivity, name: String, id: Long): String {
        ParticipantsHost.follow(activity, name, "Sam")
        val bearer = AppPreferences.authToken?.token ?: AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)!!
        AppHost.settleUntil { follows(followingAtTheStandIn(bearer), id) }
        assertTrue(follows(followingAtTheStandIn(bearer), id))
        AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.ixlaViaDialogFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
        val finish = host.childFragmentManager.fragments.filterIsInstance<nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment>().single()
        TouchHost.tap(finish.requireView(), "Close")
        AppHost.settle()
        return bearer
    }

    /** Back (the system back key) to the timeline, where the top bar's following button opens the following list. */
    private fun openTheFollowingList(activity: nu.veldezo.event_core.feature.main.MainActivity) {
        for (step in 1..4) {
            if (activity.navController.currentDestination?.id == R.id.timeline) break
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle()
        }
        tapTimelineTopBarButton(activity, 1)
    }

    /** A left swipe of a finger across [row] of [list], released beyond its middle. */
    private fun swipeLeft(list: RecyclerView, row: android.view.View) {
        val y = row.top + row.height / 2f
        val from = list.width - 10f
        val t0 = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val e = MotionEvent.obtain(t0, at, action, x, y, 0)
            list.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, from, t0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from - step * list.width * 0.08f, t0 + step * 16L)
        send(MotionEvent.ACTION_UP, from - list.width * 0.8f, t0 + 180L)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppHost.settle()
    }

    /**
     * Taps the [index]th icon button of the timeline's Compose top bar (notifications, following, ...:
     * its icons carry no label, so they are told apart by their order) with a finger: a touch at its
     * centre on the screen, which reaches whatever view lies on top there.
     */
    private fun tapTimelineTopBarButton(activity: android.app.Activity, index: Int) {
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
        val timeline = host.childFragmentManager.fragments.filterIsInstance<nu.veldezo.event_core.feature.timeline.TimelineFragment>().single()
        val bar = timeline.binding.composeView
        AppHost.settleUntil { bar.childCount > 0 }
        val root = bar.getChildAt(0) as androidx.compose.ui.node.RootForTest
        fun clickables(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }) +
                node.children.flatMap { clickables(it) }
        val buttons = clickables(root.semanticsOwner.unmergedRootSemanticsNode)
        val centre = buttons[index].boundsInWindow.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
            AppHost.settle(2)
        }
        AppHost.settle()
    }

    /** Whether the stand-in's following answer lists participant [id]. */
    private fun follows(following: String, id: Long) = "{\"id\":$id," in following

    private fun followingAtTheStandIn(bearer: String = "install-test"): String {
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/following")
            .header("Authorization", "Bearer $bearer").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
