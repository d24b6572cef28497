package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participants.ParticipantsHost
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * The user follows a participant who has finished (Tom Bakker, 10102, finished in 2:20:20)
 * from search; from the race-finish dialog that opens he opens the share page, which shows Tom's
 * result card; its share button offers the card as an image to the system's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ShareResultTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theSharePageShowsTheResultAndSharesItAsAnImage() {
        val stopServers = AppHost.startServers()
        try {
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            // Sam follows Tom from search (RaceFinishTest's way): the race-finish dialog opens.
            ParticipantsHost.follow(activity, "Tom Bakker", "Sam")
            AppHost.settleUntil { "02:20:20" in EventHost.allTexts(activity) }
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val dialog = host.childFragmentManager.fragments.filterIsInstance<IxlaViaDialogFragment>().single()
            TouchHost.tap(dialog.binding.shareView)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.shareResultFragment && EventHost.allTexts(activity).containsAll(listOf("Tom Bakker", "02:20:20", "Harbour City Marathon")) }
            assertEquals(R.id.shareResultFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Tom Bakker", "02:20:20", "Harbour City Marathon")))

            val page = host.childFragmentManager.fragments.filterIsInstance<ShareResultFragment>().single()
            // The customize button carries its label.
            assertEquals("New selfie", page.binding.selfieButton.text.toString())
            // Robolectric lays the window out but draws no frame; on a device the card has been drawn
            // (and so can be captured) before the user taps share.
            val root = activity.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            TouchHost.tap(root, "Share")
            AppHost.settleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            @Suppress("DEPRECATION")
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals(activity.packageName + ".fileprovider", stream.authority)
            // The file provider's "cache" path: the saved card in the app's cache directory.
            val png = java.io.File(activity.cacheDir, stream.path!!.removePrefix("/cache/")).inputStream().use { it.readNBytes(4) }
            assertEquals("PNG", String(png, 1, 3))

            // The selfie card (the pager's second page, swiped to) shows its map; the customize
            // button opens the create-profile sheet (his result is not the profile's
            // own), which says what it offers, stays open and leads to the profile.
            page.binding.pager.currentItem = 1
            AppHost.settleUntil { page.childFragmentManager.fragments.any { it is ScreenSlideShareResultSelfieFragment && it.isResumed } }
            val selfiePage = page.childFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultSelfieFragment>().single()
            assertTrue(selfiePage.binding.map.getFragment<androidx.fragment.app.Fragment>() is com.google.android.gms.maps.SupportMapFragment)
            TouchHost.tap(root, "New selfie")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.selfieCreateProfileBottomSheetFragment }
            AppHost.settle()
            assertEquals(R.id.selfieCreateProfileBottomSheetFragment, activity.navController.currentDestination?.id)
            val sheet = host.childFragmentManager.fragments.filterIsInstance<SelfieCreateProfileBottomSheetFragment>().single()
            assertTrue(AppHost.texts(sheet.requireView()).toString(), AppHost.texts(sheet.requireView()).containsAll(listOf("Create a profile", "Create a profile to claim this participant as yourself.", "Create profile")))
            TouchHost.tap(sheet.requireView(), "Create profile")
            // The profile screen is opened (the app may go on from it to its onboarding's first step).
            AppHost.settleUntil { runCatching { activity.navController.getBackStackEntry(R.id.profile) }.isSuccess }
            assertEquals(R.id.profile, activity.navController.getBackStackEntry(R.id.profile).destination.id)
            assertTrue(host.childFragmentManager.fragments.none { it is SelfieCreateProfileBottomSheetFragment })
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /**
     * Sam shares Lucas Meijer's result card from the race-finish dialog, goes back and
     * shares Julia de Boer's: each share offers its own card to the share sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cards are drawn, so two participants' cards differ
    fun aSecondShareInTheSameSessionOffersItsOwnCard() {
        val stopServers = AppHost.startServers()
        try {
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            ParticipantsHost.follow(activity, "Lucas Meijer", "Sam")
            val first = shareFromTheFinishDialog(activity, "Lucas Meijer")
            // The share page's own Back, then the system's back to the search results, and on to the timeline.
            TouchHost.tap(activity.window.decorView, "Back")
            AppHost.settle()
            assertNotEquals(R.id.shareResultFragment, activity.navController.currentDestination?.id)
            repeat(3) {
                if (activity.navController.currentDestination?.id != R.id.timeline) activity.onBackPressedDispatcher.onBackPressed()
                AppHost.settle()
            }
            assertEquals(R.id.timeline, activity.navController.currentDestination?.id)
            // Julia: from search, her detail sheet's follow button; her race-finish dialog opens.
            ParticipantsHost.openParticipant(activity, "Julia de Boer")
            AppHost.settleUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is ParticipantDetailBottomSheetFragment } }
            TouchHost.tap(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().single().binding.speedDialTrackAthlete)
            val second = shareFromTheFinishDialog(activity, "Julia de Boer")
            assertFalse("the second share offered the first card again", first.contentEquals(second))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /** Bram Visser's detail sheet (after his race) has a "Share result" button; a finger on it opens his share page. */
    @Test
    fun theSheetsShareResultOpensTheSharePage() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            ParticipantsHost.openParticipant(activity, "Bram Visser")
            AppHost.settleUntil { "Share result" in EventHost.allTexts(activity) }
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
            TouchHost.tap(sheet.requireView(), "Share result")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.shareResultFragment && "Bram Visser" in EventHost.allTexts(activity) }
            assertEquals(R.id.shareResultFragment, activity.navController.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).toString(), EventHost.allTexts(activity).containsAll(listOf("Bram Visser", "Harbour City Marathon")))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }

    /** From the open race-finish dialog: its share opens the share page of [name], whose Share offers the card; the card's PNG bytes. */
    private fun shareFromTheFinishDialog(activity: MainActivity, name: String): ByteArray {
        val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
        AppHost.settleUntil { host.childFragmentManager.fragments.any { it is IxlaViaDialogFragment } }
        TouchHost.tap(host.childFragmentManager.fragments.filterIsInstance<IxlaViaDialogFragment>().single().binding.shareView)
        AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.shareResultFragment && name in EventHost.allTexts(activity) }
        assertTrue(EventHost.allTexts(activity).toString(), name in EventHost.allTexts(activity))
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (application.nextStartedActivity != null) Unit
        TouchHost.tap(root, "Share")
        AppHost.settleUntil { application.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val chooser = application.nextStartedActivity
        assertEquals("no share sheet for $name", Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return java.io.File(activity.cacheDir, stream.path!!.removePrefix("/cache/")).readBytes()
    }
}
