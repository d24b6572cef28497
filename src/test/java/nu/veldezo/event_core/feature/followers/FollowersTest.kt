package nu.veldezo.event_core.feature.followers

import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J21: signed in as the seeded account, the followers screen lists who follows its participant; back shows the profile again. */
@RunWith(RobolectricTestRunner::class)
class FollowersTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theFollowersScreenListsTheFollowers() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install signed in with the seeded account (Sam de Vries, participant 10105).
            AppPreferences.defaultPreferences.edit()
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            // The Profile tab shows his event profile; tapping its followers count opens the list.
            activity.findViewById<android.view.View>(R.id.profile).performClick()
            AppHost.settleUntil { activity.findViewById<android.view.View>(R.id.followersContainer)?.isShown == true }
            AppHost.settle()
            activity.findViewById<android.view.View>(R.id.followersContainer).performClick()
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Lotte de Vries", "Pieter Bakker")) }
            assertEquals(R.id.followersFragment, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Lotte de Vries", "Pieter Bakker")))
            assertTrue(texts.toString(), "Anouk Visser" !in texts)
            // Back leaves the list: his profile shows again and stays there.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle()
            assertEquals(R.id.profile, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
