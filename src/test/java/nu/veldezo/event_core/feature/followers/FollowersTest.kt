package nu.veldezo.event_core.feature.followers

import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.IntroHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Signed in as the seeded account, the followers screen lists who follows its participant; back shows the profile again. */
@RunWith(RobolectricTestRunner::class)
class FollowersTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFollowersScreenListsTheFollowers() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openFollowers()
            assertEquals(R.id.followersFragment, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Lotte de Vries", "Pieter Bakker")))
            assertTrue(texts.toString(), "Anouk Visser" !in texts)
            // The list's back button (by its word) leaves the list: his profile shows again and stays there.
            TouchHost.tap(activity.window.decorView, "Back")
            AppHost.settle()
            AppHost.settle()
            assertEquals(R.id.profile, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * The user removes Lotte with her row's remove button and OK: she is gone at the event
     * service and from the list. Pieter, already removed from another phone, is removed too: the app says
     * the service's answer, lists him no more, and back on the profile the followers count is 0.
     */
    @Test
    fun removingFollowersAlsoOneAlreadyGone() {
        val stopServers = AppHost.startServers()
        try {
            val activity = openFollowers()

            removeWithTheRowsButton(activity, "Lotte de Vries")
            AppHost.settleUntil { "Lotte de Vries" !in AppHost.texts(activity.window.decorView) }
            assertTrue(followersAtTheStandIn().let { "Lotte" !in it && "Pieter" in it })
            assertTrue("Lotte de Vries" !in AppHost.texts(activity.window.decorView))

            // Another phone of his removes Pieter; this one still lists him.
            val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/followers/70002")
                .delete().header("Authorization", "Bearer tok-seed-sam").build()
            okhttp3.OkHttpClient().newCall(request).execute().use { assertEquals(204, it.code) }
            removeWithTheRowsButton(activity, "Pieter Bakker")
            AppHost.settleUntil { "Pieter Bakker" !in AppHost.texts(activity.window.decorView) }
            val texts = nu.veldezo.eventapp.EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Follower not found." in it })
            assertTrue(texts.toString(), "Pieter Bakker" !in AppHost.texts(activity.window.decorView))

            TouchHost.tap(activity.window.decorView, "Back")
            AppHost.settle()
            AppHost.settleUntil { activity.findViewById<android.widget.TextView>(R.id.followers)?.text?.toString() == "0" }
            assertEquals(R.id.profile, activity.navController.currentDestination?.id)
            assertEquals("0", activity.findViewById<android.widget.TextView>(R.id.followers).text.toString())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * A returning install signed in with the seeded account (Sam de Vries, participant 10105): the welcome image
     * closes; the Profile tab shows his event profile; tapping its followers count opens the list of his followers.
     */
    private fun openFollowers(): nu.veldezo.event_core.feature.main.MainActivity {
        AppPreferences.defaultPreferences.edit()
            .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
        val activity = AppHost.launchReturning(101)
        IntroHost.closeTheWelcome(activity)
        TouchHost.tap(activity.findViewById<android.view.View>(R.id.profile))
        AppHost.settleUntil { activity.findViewById<android.view.View>(R.id.followersContainer)?.isShown == true }
        AppHost.settle()
        TouchHost.scrollTo(activity.findViewById<android.view.View>(R.id.followersContainer))
        TouchHost.tap(activity.findViewById<android.view.View>(R.id.followersContainer))
        AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Lotte de Vries", "Pieter Bakker")) }
        return activity
    }

    /** Taps the remove button (by its word) of the row showing [name] and OK in the dialog that asks. */
    private fun removeWithTheRowsButton(activity: android.app.Activity, name: String) {
        TouchHost.tap(AppHost.rowWith(activity.window.decorView, name)!!, "Remove")
        AppHost.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        TouchHost.tap(AppHost.clickableWith(dialog.window!!.decorView, "OK"))
        AppHost.settle()
    }

    private fun followersAtTheStandIn(): String {
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/followers")
            .header("Authorization", "Bearer tok-seed-sam").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
