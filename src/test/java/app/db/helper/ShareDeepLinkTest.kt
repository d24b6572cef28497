package app.db.helper

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.event.model.ReferenceKey
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The share link the selfie/result/participant share buttons hand to the system's share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareDeepLinkTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Suppress("DEPRECATION")
    private fun sharedLink(activity: FragmentActivity, key: ReferenceKey): Uri {
        AppUtils.shareDeepLink(activity, key)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/*", send.type)
        return Uri.parse(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    /** https on the configured host, then app id and entity type; the event id goes along only for a key with a user id. */
    @Test
    fun theLinkNamesTheEntityAndAddsTheEventOnlyForAUserKey() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()

        val participant = sharedLink(activity, ReferenceKey("participant", "participant_id", 10101L, 7L))
        assertEquals("https", participant.scheme)
        assertEquals(activity.getString(R.string.deep_link_base_url), participant.authority)
        assertEquals(listOf(activity.packageName, "participant"), participant.pathSegments)
        assertEquals(ActiveEventHolder.get().toString(), participant.getQueryParameter("event_id"))
        assertEquals("10101", participant.getQueryParameter("participant_id"))

        val shortcut = sharedLink(activity, ReferenceKey("shortcut", "shortcut_id", 55L, null))
        assertEquals(listOf(activity.packageName, "shortcut"), shortcut.pathSegments)
        assertNull(shortcut.getQueryParameter("event_id"))
        assertEquals("55", shortcut.getQueryParameter("shortcut_id"))
        controller.pause().stop().destroy()
    }
}
