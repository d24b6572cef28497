package nu.veldezo.event_core.feature.plus.compare.replay

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.settings2.AppPreferences
import com.google.android.material.slider.Slider
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.event_core.feature.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * A Plus user (the seeded account, whose participant Sam de Vries the test's own call on the stand-in made
 * Plus) opens Eva Jansen from search, taps compare (the compare job's paid branch: her time beside her favourites'), and from the
 * compare screen the race replay, which plays over the stand-in's passings.
 */
@RunWith(RobolectricTestRunner::class)
class RaceReplayTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** A finger's tap at [x] (from the view's left) on the middle line of [view], given to the window as a touch screen gives it. */
    private fun touch(activity: android.app.Activity, view: View, x: Float) {
        // First the user scrolls the screen until the whole view shows.
        TouchHost.scrollTo(view)
        AppHost.settle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + view.height / 2f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHost.settle()
    }

    /** The texts of the full-screen replay's page the user sees (the pager's current page). */
    private fun shownPage(activity: android.app.Activity): List<String> {
        val pager = activity.findViewById<ViewPager2>(R.id.participant_pager) ?: return emptyList()
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return emptyList()
        return AppHost.texts(page)
    }

    @Test
    fun theReplayShowsTheParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = launchAsPlusUser()
            ParticipantsHost.openParticipant(activity, "Eva Jansen")
            fun after() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().singleOrNull()
                ?.childFragmentManager?.findFragmentById(R.id.content) as? ParticipantDetailAfterFragment
            AppHost.settleUntil { after()?.binding?.compareButton?.hasOnClickListeners() == true && after()?.viewModel?.profileState?.value == true }
            TouchHost.scrollTo(after()!!.binding.compareButton)
            TouchHost.tap(after()!!.binding.compareButton)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.compareFragment }
            assertEquals(R.id.compareFragment, activity.navController.currentDestination?.id)
            // Paid: the compare screen sets Eva Jansen's time beside those of the runners the user follows.
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Compare with favourites", "02:44:50", "02:36:20")) }
            val compared = EventHost.allTexts(activity)
            assertTrue(compared.toString(), compared.containsAll(listOf("Eva Jansen", "02:44:50", "Fatima El Amrani", "02:36:20")))
            // The runner's name and time stand apart; the close button shows its icon.
            val name = activity.findViewById<TextView>(R.id.selectedParticipantName)
            val time = activity.findViewById<TextView>(R.id.selectedParticipantTime)
            assertTrue("${name.right} ${time.left}", name.text.isNotEmpty() && time.left - name.right >= 0 && time.left > name.left + name.paint.measureText(name.text.toString()))
            assertTrue(TouchHost.withWords(activity.window.decorView, "Close").let { it is android.widget.ImageView && it.drawable != null && it.width > 0 })
            TouchHost.tap(activity.window.decorView, "Race replay")
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Play", "1x", "2:44")) }
            assertEquals(R.id.raceReplayFragment, nav.currentDestination?.id)
            // The playback controls, the replay running to Eva Jansen's last passing (9,890 s: 2:44).
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Play", "1x", "2:44")))
            // Each control shows its words: slower (1x), play, faster (2x), and the full-screen button.
            val controls = activity.findViewById<View>(R.id.controls)
            assertEquals(listOf("1x", "Play", "2x"), listOf(R.id.slowButton, R.id.playPauseButton, R.id.fastButton).map { controls.findViewById<TextView>(it).text.toString() })

            // A finger at the slider's end takes the replay to Eva Jansen's finish (2:44:50).
            val slider = controls.findViewById<Slider>(R.id.seekbar)
            touch(activity, slider, slider.width - 1f)
            assertEquals(slider.valueTo, slider.value)
            openFullScreen(activity)
            assertEquals(R.id.raceReplayFullScreenFragment, nav.currentDestination?.id)
            // The full screen stands where the replay stood: its slider at the end, its page the finish.
            val fullSlider = activity.findViewById<View>(R.id.controlsBottomSheet).findViewById<Slider>(R.id.seekbar)
            assertEquals(fullSlider.valueTo, fullSlider.value)
            assertTrue(shownPage(activity).toString(), "Finish" in shownPage(activity))
            // The round controls button lies beside the speed button, not over it.
            val fab = Rect().also { activity.findViewById<View>(R.id.controlsButton).getGlobalVisibleRect(it) }
            val speed = Rect().also { activity.findViewById<View>(R.id.controlsBottomSheet).findViewById<View>(R.id.fastButton).getGlobalVisibleRect(it) }
            assertTrue("$fab over $speed", !Rect.intersects(fab, speed))

            // Back returns to the replay at the same place.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settleUntil { nav.currentDestination?.id == R.id.raceReplayFragment }
            assertEquals(R.id.raceReplayFragment, nav.currentDestination?.id)
            val back = activity.findViewById<View>(R.id.controls).findViewById<Slider>(R.id.seekbar)
            assertEquals(back.valueTo, back.value)

            // Back on the compare screen, its close button (found by its words) closes it.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settleUntil { nav.currentDestination?.id == R.id.compareFragment }
            TouchHost.tap(activity.window.decorView, "Close")
            AppHost.settleUntil { nav.currentDestination?.id != R.id.compareFragment }
            assertEquals(R.id.searchParticipantsFragment, nav.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * The user's way to a replay: Plus bought for the seeded account (the store stand-in), Lucas Meijer found on 101,
     * "Compare with me" on his sheet and "Race replay" on the compare screen, each by a finger's tap.
     */
    private fun openLucasMeijersReplay(): MainActivity {
        val activity = launchAsPlusUser()
        ParticipantsHost.openParticipant(activity, "Lucas Meijer")
        fun sheet() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ParticipantDetailBottomSheetFragment>().singleOrNull()?.dialog?.window?.decorView
        AppHost.settleUntil { sheet()?.let { TouchHost.withWords(it, "Compare with me") } != null }
        TouchHost.tap(sheet()!!, "Compare with me")
        AppHost.settleUntil { TouchHost.withWords(activity.window.decorView, "Race replay") != null }
        TouchHost.tap(activity.window.decorView, "Race replay")
        AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Play", "1x", "3:22")) }
        return activity
    }

    /** Plus bought for the seeded account (its participant in event 101 is Sam de Vries), signed in with it, the app started on 101. */
    private fun launchAsPlusUser(): MainActivity {
        val plus = System.getProperty("eventapp.api.baseUrl").removeSuffix("v1/") + "stand-in/plus/10105"
        OkHttpClient().newCall(Request.Builder().url(plus).post(ByteArray(0).toRequestBody()).build()).execute().close()
        AppPreferences.defaultPreferences.edit()
            .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
        return AppHost.launchReturning(101)
    }

    /** The playback slider of the screen shown (the replay's, or the full screen's sheet). */
    private fun slider(activity: MainActivity): Slider = activity.findViewById<View>(R.id.controls).findViewById(R.id.seekbar)

    /** Opens the full screen by its button, once its pager shows a page. */
    private fun openFullScreen(activity: MainActivity) {
        TouchHost.tap(activity.window.decorView, "Full screen")
        AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.raceReplayFullScreenFragment && shownPage(activity).isNotEmpty() }
    }

    /** The full screen's page of a split shows its name, time and pace side by side, each to be read. */
    @Test
    fun theFullScreenShowsTheSplitsTimeAndPace() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openLucasMeijersReplay()
            openFullScreen(activity)
            val pager = activity.findViewById<ViewPager2>(R.id.participant_pager)
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            val shown = listOf(R.id.splitName, R.id.splitDuration, R.id.pace).map { page.findViewById<TextView>(it) }
            assertTrue(shown.joinToString { "${it.text} ${it.width}" }, shown.all { it.isShown && it.width >= it.paint.measureText(it.text.toString()) && it.text.isNotBlank() })
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("10 km", "0:45:00")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /** Full screen opens at the replay's playback time (here past the half-way split) and Back keeps it. */
    @Test
    fun theFullScreenKeepsThePlaybackTime() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openLucasMeijersReplay()
            touch(activity, slider(activity), slider(activity).width * 0.6f)
            val time = slider(activity).value
            assertTrue("$time", time > 5820)
            openFullScreen(activity)
            assertEquals(time, slider(activity).value)
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.raceReplayFragment }
            assertEquals(R.id.raceReplayFragment, EventHost.navController(activity).currentDestination?.id)
            assertEquals(time, slider(activity).value)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /** On the full screen the button that reads the speed, and the round "Faster" button, double it there. */
    @Test
    fun theFullScreensSpeedButtonsChangeTheSpeed() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openLucasMeijersReplay()
            openFullScreen(activity)
            val speed = activity.findViewById<View>(R.id.controlsBottomSheet).findViewById<TextView>(R.id.fastButton)
            assertEquals("1x", speed.text.toString())
            TouchHost.tap(speed)
            AppHost.settle()
            assertEquals(R.id.raceReplayFullScreenFragment, EventHost.navController(activity).currentDestination?.id)
            assertEquals("2x", speed.text.toString())
            val faster = TouchHost.withWords(activity.window.decorView, "Faster") as android.widget.ImageView
            assertTrue(faster.drawable != null)
            TouchHost.tap(faster)
            assertEquals("4x", speed.text.toString())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /** The replay's own close button closes it, back to the compare screen. */
    @Test
    fun theReplaysCloseButtonClosesIt() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openLucasMeijersReplay()
            TouchHost.tap(activity.window.decorView, "Close")
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == R.id.compareFragment }
            assertEquals(R.id.compareFragment, EventHost.navController(activity).currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
