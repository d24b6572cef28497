package nu.veldezo.event_core.feature.profile.qr

import android.Manifest
import android.content.Intent
import android.util.Base64
import app.settings2.AppPreferences
import app.ui.components.QrCodeCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.IntroHost
import nu.veldezo.eventapp.TouchHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile QR sheet shows the signed-in profile; its scanner follows the participant of a scanned code. */
@RunWith(RobolectricTestRunner::class)
class ProfileQrTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theQrSheetShowsTheProfileAndTheScannerFollows() {
        val stopServers = AppHost.startServers()
        try {
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val activity = AppHost.launchReturning(101)
            // The welcome image closes; the Profile tab shows his event profile; its QR button opens the sheet.
            IntroHost.closeTheWelcome(activity)
            TouchHost.tap(activity.findViewById<android.view.View>(R.id.profile))
            AppHost.settleUntil { activity.findViewById<android.view.View>(R.id.qrButton)?.isShown == true }
            TouchHost.tap(activity.window.decorView, "My QR code")
            AppHost.settleUntil { EventHost.allTexts(activity).contains("Sam de Vries") }
            assertEquals(R.id.profileQrBottomSheetFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.contains("Sam de Vries"))

            // "Share" offers the link to his profile (participant 10105) to the share sheet.
            val sheet = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
                .childFragmentManager.fragments.filterIsInstance<ProfileQrBottomSheetFragment>().single()
            while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
            TouchHost.scrollTo(sheet.requireView(), "Share")
            TouchHost.tap(sheet.requireView(), "Share")
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            @Suppress("DEPRECATION")
            val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(link, link.endsWith("=10105"))

            // "Scan QR code" opens the scanner; it reads a friend's profile code (Tom Bakker, 10102, public).
            TouchHost.scrollTo(sheet.requireView(), "Scan QR code")
            TouchHost.tap(sheet.requireView(), "Scan QR code")
            AppHost.settle()
            assertEquals(R.id.scanQrFragment, activity.navController.currentDestination?.id)
            val scanner = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
                .childFragmentManager.primaryNavigationFragment as ScanQrFragment
            val code = Base64.encodeToString("""{"id":10102,"pin":null}""".toByteArray(), Base64.NO_WRAP)
            QrCodeCallback(scanner).barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
            val request = Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/following")
                .header("Authorization", "Bearer tok-seed-sam").build()
            AppHost.settleUntil { OkHttpClient().newCall(request).execute().use { it.body!!.string() }.contains("10102") }
            val following = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
            assertTrue(following, following.contains("10102"))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
