package nu.veldezo.event_core.feature.profile.start_number

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.content.pm.ShortcutManagerCompat
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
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

/**
 * The signed-in user (the stand-in's seeded Sam) connects start number 25 on the
 * connect-start-number sheet of event 102; the stand-in keeps it in the event profile's settings.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectStartNumberTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theEnteredStartNumberIsSavedInTheEventProfile() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val returning = AppHost.launchReturning(102)
            // The user opens the app's "Connect start number" shortcut from the launcher.
            val shortcut = ShortcutManagerCompat.getDynamicShortcuts(context).single { it.id == "open_connect_start_number" }
            val activity = AppHost.launchActivity(shortcut.intent).get() as MainActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            AppHost.settleUntil { host.childFragmentManager.fragments.lastOrNull() is ProfileStartNumberBottomSheetFragment }
            val sheet = host.childFragmentManager.fragments.last()
            assertTrue("$sheet", sheet is ProfileStartNumberBottomSheetFragment)
            sheet as ProfileStartNumberBottomSheetFragment
            val input = sheet.requireView().findViewById<EditText>(R.id.etStartNumber)
            // The sheet says what it asks for: its title, the field's hint and the button's word.
            AppHost.settle()
            assertTrue(AppHost.texts(sheet.requireView()).toString(), "Connect your start number" in AppHost.texts(sheet.requireView()))
            assertEquals("Start number", input.hint?.toString())
            // An empty start number is refused: the field shakes and the sheet stays.
            input.setText("")
            val shake = sheet.animation!!
            TouchHost.tap(sheet.requireView(), "Connect")
            assertTrue("the field did not shake", (input.parent as View).animation === shake || shake.hasStarted())
            AppHost.settle()
            assertTrue(sheet.isAdded)
            input.setText("25")
            TouchHost.tap(sheet.requireView(), "Connect")
            fun standInProfile() = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/102/profile")
                    .header("Authorization", "Bearer tok-seed-sam").build()
            ).execute().use { it.body!!.string() }
            AppHost.settleUntil { standInProfile().contains("\"start_number\":\"25\"") }
            val profile = standInProfile()
            assertTrue(profile, profile.contains("\"start_number\":\"25\""))
            // Once saved, the sheet closes.
            AppHost.settleUntil { !sheet.isAdded }
            assertTrue(!sheet.isAdded)
            activity.finish()
            returning.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
