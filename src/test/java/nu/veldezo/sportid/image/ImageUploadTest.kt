package nu.veldezo.sportid.image

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import app.registration.ParcelableIds
import app.settings2.AppPreferences
import com.canhub.cropper.CropImage
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The SportID image screen of a signed-in account: its select button opens the photo
 * dialog, the picture chosen in the gallery (and cropped) is uploaded as the avatar; the service
 * answers with a new access token, which the app keeps, and the screen closes telling its caller
 * the upload is done (RESULT_OK with the caller's e-mail extra). A location image
 * the service refuses shows the upload's failure message instead of crashing.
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
            // The picture the gallery hands back (a bitmap resource of the platform: a file or
            // content uri would make the preview open a file descriptor, which this host can't close).
            val picture = Uri.parse("android.resource://${context.packageName}/${android.R.drawable.ic_menu_camera}")
            // No screen of the app starts this one (none did in the first commit), so it is started as a caller would.
            fun open(type: `ImageViewModel$Type`, locationId: Long? = null): ImageActivity {
                val intent = Intent(context, ImageActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("design", ParcelableIds(null, null))
                    .putExtra("extra_email", "sam.devries@example.org")
                locationId?.let { intent.putExtra("location_id", it) }
                val activity = AppHost.launchActivity(intent).get() as ImageActivity
                // The select button opens the photo dialog; its gallery option asks the gallery,
                // whose picture goes to the cropper, whose result the screen takes.
                TouchHost.scrollTo(activity.window.decorView, "Choose a photo")
                TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Choose a photo"))
                AppHost.settle()
                val dialog = ShadowDialog.getLatestDialog()
                assertTrue(dialog.isShowing)
                TouchHost.tap(dialog.findViewById<View>(R.id.button_2_button))
                AppHost.settle()
                val gallery = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
                shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
                AppHost.settle()
                val crop = shadowOf(activity).nextStartedActivityForResult
                assertEquals(com.canhub.cropper.CropImageActivity::class.java.name, crop.intent.component?.className)
                val cropped = CropImage.ActivityResult(picture, picture, null, FloatArray(8), Rect(0, 0, 48, 48), 0, Rect(0, 0, 48, 48), 1)
                shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", cropped))
                AppHost.settle()
                return activity
            }

            // A location the service does not know: the upload is refused and the screen says so.
            val location = open(`ImageViewModel$Type`.LOCATION, 999_999L)
            TouchHost.scrollTo(location.window.decorView, "Update location")
            TouchHost.tap(AppHost.clickableWith(location.window.decorView, "Update location"))
            val failure = context.getString(R.string.upload_image_error_failure)
            AppHost.settleUntil { AppHost.texts(location.window.decorView).contains(failure) }
            assertTrue(AppHost.texts(location.window.decorView).toString(), AppHost.texts(location.window.decorView).contains(failure))
            assertTrue(!location.isFinishing)

            val activity = open(`ImageViewModel$Type`.ACCOUNT)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.contains(context.getString(R.string.upload_avatar_submit)))
            TouchHost.scrollTo(activity.window.decorView, "Save photo")
            TouchHost.tap(AppHost.clickableWith(activity.window.decorView, "Save photo"))
            AppHost.settleUntil { activity.isFinishing }
            val token = AppPreferences.defaultPreferences.getString("token", null)
            assertTrue("$token", token != null && !token.contains("tok-seed-sam"))
            assertTrue(activity.isFinishing)
            // The caller learns the upload was stored (not cancelled), with the account's address.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("sam.devries@example.org", shadowOf(activity).resultIntent.getStringExtra("extra_email"))
        } finally {
            stopServers()
        }
    }
}
