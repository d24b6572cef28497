package nu.veldezo.sportid.image

import android.content.Intent
import android.net.Uri
import android.view.View
import app.binding.TrackingService
import app.registration.ParcelableIds
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job J45: the SportID image screen of a signed-in account uploads the chosen picture as the
 * avatar; the service answers with a new access token, which the app keeps, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ImageUploadTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theChosenPictureIsUploadedAsTheAvatar() {
        val stopServers = AppHost.startServers()
        try {
            val context = RuntimeEnvironment.getApplication()
            // Sam's seeded session, as the app stores it after signing in.
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            AppHost.launch()
            val intent = Intent(context, ImageActivity::class.java)
                .putExtra("type", `ImageViewModel$Type`.ACCOUNT)
                .putExtra("design", ParcelableIds(null, null))
            val controller = AppHost.launchActivity(intent)
            val activity = controller.get() as ImageActivity
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.contains(context.getString(R.string.upload_avatar_submit)))
            // The picture the photo dialog hands back (a bitmap resource of the platform: a file or
            // content uri would make the preview open a file descriptor, which this host can't close).
            val picture = Uri.parse("android.resource://${context.packageName}/${android.R.drawable.ic_menu_camera}")
            (activity.viewModel as TrackingService).selectedUri.value = picture
            activity.findViewById<View>(R.id.submitBtn).performClick()
            AppHost.settleUntil { activity.isFinishing }
            val token = AppPreferences.defaultPreferences.getString("token", null)
            assertTrue("$token", token != null && !token.contains("tok-seed-sam"))
            assertTrue(activity.isFinishing)
            controller.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
