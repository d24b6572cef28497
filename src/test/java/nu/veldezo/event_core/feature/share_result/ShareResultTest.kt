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
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job J48: the user follows a participant who has finished (Tom Bakker, 10102, finished in 2:20:20)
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
            dialog.binding.shareView.performClick()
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
            page.binding.shareButton.performClick()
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
            AppHost.settleUntil { activity.supportFragmentManager.fragments.any { it is ScreenSlideShareResultSelfieFragment && it.isResumed } }
            val selfiePage = activity.supportFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultSelfieFragment>().single()
            assertTrue(selfiePage.binding.map.getFragment<androidx.fragment.app.Fragment>() is com.google.android.gms.maps.SupportMapFragment)
            page.binding.selfieButton.performClick()
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.selfieCreateProfileBottomSheetFragment }
            AppHost.settle()
            assertEquals(R.id.selfieCreateProfileBottomSheetFragment, activity.navController.currentDestination?.id)
            val sheet = host.childFragmentManager.fragments.filterIsInstance<SelfieCreateProfileBottomSheetFragment>().single()
            assertTrue(AppHost.texts(sheet.requireView()).toString(), AppHost.texts(sheet.requireView()).containsAll(listOf("Create a profile", "Create a profile to claim this participant as yourself.", "Create profile")))
            sheet.requireView().findViewById<android.view.View>(R.id.createProfileButton).performClick()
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
}
