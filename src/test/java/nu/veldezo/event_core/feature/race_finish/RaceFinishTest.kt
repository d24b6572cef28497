package nu.veldezo.event_core.feature.race_finish

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The signed-in user finds a participant who has finished (Tom Bakker, 10102, finished in
 * 2:20:20) by search and follows him from his detail sheet; the app first asks for the name the user
 * goes by (the onboarding's anonymous-name step), then, followed again, the race-finish celebration
 * dialog opens with his finish time and race.
 */
@RunWith(RobolectricTestRunner::class)
class RaceFinishTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun followingAFinishedParticipantShowsTheCelebration() {
        val stopServers = AppHost.startServers()
        try {
            // Signed in with the seeded account (it follows Eva Jansen, not Tom Bakker).
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            // The app asks for the name the user goes by first, then he is followed.
            ParticipantsHost.follow(activity, "Tom Bakker", "Sam")
            AppHost.settleUntil { "02:20:20" in EventHost.allTexts(activity) }
            assertEquals(R.id.ixlaViaDialogFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("02:20:20"))
            // The title and text name his race.
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "You finished Marathon!")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * The dialog's "View participant" is a text button in the event colour (not red words on a red
     * bar); a finger on it opens Mila Jansen's detail sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button is drawn
    fun viewParticipantIsReadableAndOpensTheSheet() {
        val stopServers = AppHost.startServers()
        try {
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            ParticipantsHost.follow(activity, "Mila Jansen", "Sam")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.ixlaViaDialogFragment && "View participant" in EventHost.allTexts(activity) }
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val dialog = host.childFragmentManager.fragments.filterIsInstance<IxlaViaDialogFragment>().single()
            val button = TouchHost.withWords(dialog.requireView(), "View participant")!!
            // Drawn, only its words are in the event's red: the bar behind them is not.
            val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
            button.draw(Canvas(drawn))
            val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
            val red = pixels.count { Color.alpha(it) > 0 && Color.red(it) > 150 && Color.green(it) < 100 && Color.blue(it) < 100 }
            assertTrue("$red of ${pixels.size} px red", red in 1 until pixels.size / 4)
            TouchHost.tap(button)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.participantDetailBottomSheetFragment && "Mila Jansen" in EventHost.allTexts(activity) }
            assertEquals(R.id.participantDetailBottomSheetFragment, activity.navController.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).toString(), "Mila Jansen" in EventHost.allTexts(activity))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
