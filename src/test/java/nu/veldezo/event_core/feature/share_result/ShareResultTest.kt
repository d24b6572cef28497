package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.nav.IxlaViaDialogAction
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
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
 * Job J48: from the race-finish dialog of a followed participant (Eva Jansen, 10101, finished in
 * 2:44:50) the user opens the share page, which shows her result card; its share button offers the
 * card as an image to the system's share sheet.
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
            activity.navController.navigate(R.id.action_timeline_to_favoritesFragment)
            AppHost.settle()
            activity.navController.navigate(IxlaViaDialogAction(10101))
            AppHost.settleUntil { "02:44:50" in EventHost.allTexts(activity) }
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val dialog = host.childFragmentManager.fragments.filterIsInstance<IxlaViaDialogFragment>().single()
            dialog.binding.shareView.performClick()
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.shareResultFragment && EventHost.allTexts(activity).containsAll(listOf("Eva Jansen", "02:44:50", "Harbour City Marathon")) }
            assertEquals(R.id.shareResultFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Eva Jansen", "02:44:50", "Harbour City Marathon")))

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
            // button opens the create-profile sheet (her result is not the profile's
            // own), which stays open and leads to the profile.
            page.binding.pager.currentItem = 1
            AppHost.settleUntil { activity.supportFragmentManager.fragments.any { it is ScreenSlideShareResultSelfieFragment && it.isResumed } }
            val selfiePage = activity.supportFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultSelfieFragment>().single()
            assertTrue(selfiePage.binding.map.getFragment<androidx.fragment.app.Fragment>() is com.google.android.gms.maps.SupportMapFragment)
            page.binding.selfieButton.performClick()
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.selfieCreateProfileBottomSheetFragment }
            AppHost.settle()
            assertEquals(R.id.selfieCreateProfileBottomSheetFragment, activity.navController.currentDestination?.id)
            val sheet = host.childFragmentManager.fragments.filterIsInstance<SelfieCreateProfileBottomSheetFragment>().single()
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
