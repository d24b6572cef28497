package nu.veldezo.event_core.feature.selfie_action

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The sheet of a selfie on the timeline (one this install posted to the stand-in before)
 * offers share / remove / new selfie; "Remove", once confirmed, deletes it at the stand-in and the timeline no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieActionTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun standIn(path: String, body: okhttp3.RequestBody? = null): String = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + path)
            .header("Authorization", "Bearer " + app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null))
            .apply { if (body != null) post(body) }.build()
    ).execute().use { it.body!!.string() }

    private fun timelineSelfies(): List<JSONObject> {
        val raw = standIn("events/101/timeline").trim()
        val items = if (raw.startsWith("[")) JSONArray(raw) else JSONObject(raw).getJSONArray("updates")
        return (0 until items.length()).map { items.getJSONObject(it) }.filter { it.optString("type") == "selfie" }
    }

    @Test
    fun removingASelfieDeletesItAtTheStandIn() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            // Two selfies this install (its stored identifier) posted; the app is opened again after.
            AppHost.launchReturning(101).finish()
            repeat(2) {
                standIn("events/101/selfies", MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("selfie", "selfie.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).build())
            }
            val activity = AppHost.launchReturning(101)
            val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            val timeline = host.childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()
            AppHost.settleUntil { timeline.timelineAdapter.currentList.count { it is ListUpdate.Selfie } == 2 }
            val list = timeline.binding.timelineList
            fun openSheet(last: Boolean): SelfieActionBottomSheetFragment {
                val selfies = timeline.timelineAdapter.currentList.withIndex().filter { it.value is ListUpdate.Selfie }
                val position = (if (last) selfies.last() else selfies.first()).index
                list.scrollToPosition(position)
                AppHost.settleUntil { list.findViewHolderForAdapterPosition(position) != null }
                TouchHost.scrollTo(list.findViewHolderForAdapterPosition(position)!!.itemView)
                TouchHost.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
                AppHost.settle()
                return host.childFragmentManager.fragments.filterIsInstance<SelfieActionBottomSheetFragment>().single()
            }
            // The sheet's rows as the user sees them.
            fun rowsOf(sheet: SelfieActionBottomSheetFragment): RecyclerView = sheet.requireView().findViewById(R.id.recycler)
            val rows = rowsOf(openSheet(last = false))
            val texts = AppHost.texts(rows)
            assertTrue("${rows.adapter?.itemCount} rows: $texts", texts.containsAll(listOf("Share", "Remove", "New selfie")))
            TouchHost.tap(rows.findViewHolderForAdapterPosition(SelfieAction.REMOVE.ordinal)!!.itemView)
            AppHost.settle()
            // Remove asks first; nothing is deleted until the user confirms.
            assertEquals(2, timelineSelfies().size)
            TouchHost.tap(AppHost.clickableWith(ShadowDialog.getLatestDialog().window!!.decorView, "OK"))
            AppHost.settleUntil { timelineSelfies().size == 1 && timeline.timelineAdapter.currentList.count { it is ListUpdate.Selfie } == 1 }
            assertEquals(1, timelineSelfies().size)
            // The timeline refreshes: the removed selfie is gone from it.
            assertEquals(1, timeline.timelineAdapter.currentList.count { it is ListUpdate.Selfie })
            assertTrue(host.childFragmentManager.fragments.none { it is SelfieActionBottomSheetFragment })
            // The other selfie's sheet stays open after that removal: it has its own view model.
            val second = openSheet(last = true)
            AppHost.settle()
            assertTrue(second.isAdded && second.dialog?.isShowing == true)
            assertTrue(AppHost.texts(rowsOf(second)).containsAll(listOf("Share", "Remove", "New selfie")))
            activity.finish()
            AppHost.settle(3)
        } finally {
            stopServers()
        }
    }
}
