package nu.veldezo.event_core.feature.participants

import android.view.View
import app.settings2.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the timeline's add-participant row, find participants shows the event's races; its search
 * finds participants by name; following one (the participant sheet's track button) first asks a user who
 * gave no name for one, then follows.
 */
@RunWith(RobolectricTestRunner::class)
class FindParticipantsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun findParticipantsShowsTheEventsRaces() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has already seen the event's welcome overlay.
            AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            // The timeline's "add" card opens find participants.
            ParticipantsHost.openFindParticipants(activity)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Marathon", "10K")) }
            assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "10K")))
            // Tapping the search bar opens the search; searching a name shows the matching participants.
            ParticipantsHost.search(activity, "Jansen")
            assertEquals(R.id.searchParticipantsFragment, activity.navController.currentDestination?.id)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Eva Jansen", "Mila Jansen")) }
            val found = EventHost.allTexts(activity)
            assertTrue(found.toString(), found.containsAll(listOf("Eva Jansen", "Mila Jansen")))
            assertTrue(found.toString(), "Tom Bakker" !in found)

            // Following Eva Jansen: the install has given no name yet, so the name onboarding opens first.
            followEva(activity)
            assertEquals(R.id.onboardingAnonymousNameFragment, activity.navController.currentDestination?.id)
            assertFalse("10101" in followingAtTheStandIn())
            // The name prompt's field and Start button, found by their words.
            OnboardingRoleTest.typeName(activity.window.decorView, "Sam")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settle()
            TouchHost.tap(activity.window.decorView, "Start")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.searchParticipantsFragment }
            assertEquals(R.id.searchParticipantsFragment, activity.navController.currentDestination?.id)
            // With a name given, the follow goes through.
            followEva(activity)
            AppHost.settleUntil { "10101" in followingAtTheStandIn() }
            assertTrue("10101" in followingAtTheStandIn())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * Find participants' search bar says what to type and carries the search icon; a finger on it opens the
     * search, whose field takes the name typed and shows the participants it matches; that screen's own clear
     * control and back arrow are shown and work.
     */
    @Test
    fun theSearchBarShowsWhatToType() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            ParticipantsHost.openFindParticipants(activity)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).contains("Marathon") }
            val bar = activity.findViewById<android.widget.TextView>(R.id.searchBar)
            val dp = bar.resources.displayMetrics.density
            assertEquals("Search participants", bar.hint?.toString())
            assertTrue("the bar is ${bar.width}x${bar.height} px", bar.isShown && bar.width > activity.window.decorView.width / 2 && bar.height >= 48 * dp - 1)
            assertTrue("the bar has no outline", bar.background != null)
            val icon = activity.findViewById<android.widget.ImageView>(R.id.searchIcon)
            assertTrue("the icon is ${icon.width}x${icon.height} px", icon.isShown && icon.width > 0 && icon.height > 0 && icon.drawable != null)
            assertEquals("Search", icon.contentDescription?.toString())

            // A finger on the bar opens the search; the field there asks for the same and takes what is typed.
            TouchHost.tap(bar)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.searchParticipantsFragment }
            assertEquals(R.id.searchParticipantsFragment, activity.navController.currentDestination?.id)
            val edit = activity.findViewById<android.widget.EditText>(R.id.searchEdit)
            assertEquals("Search participants", edit.hint?.toString())
            TouchHost.tap(edit)
            edit.text.append("Jansen")
            // The keyboard's search key sends it.
            edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settleUntil { EventHost.allTexts(activity).let { it.containsAll(listOf("Eva Jansen", "Mila Jansen")) && "Tom Bakker" !in it } }
            val found = EventHost.allTexts(activity)
            assertTrue(found.toString(), found.containsAll(listOf("Eva Jansen", "Mila Jansen")) && "Tom Bakker" !in found)

            // The search screen's own controls show their icons where a finger reaches them: the clear control
            // empties the field, and its back arrow returns to find participants.
            val search = activity.findViewById<View>(R.id.searchResults).rootView
            for (words in listOf("Back", "Search", "Clear query")) {
                val control = TouchHost.withWords(search, words) as android.widget.ImageView
                assertTrue("$words is ${control.width}x${control.height} px", control.width > 0 && control.height > 0 && control.drawable != null)
            }
            TouchHost.tap(search, "Clear query")
            assertEquals("", edit.text.toString())
            TouchHost.tap(search, "Back")
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.findParticipantsFragment }
            assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination?.id)
            assertTrue(AppHost.texts(activity.window.decorView).toString(), activity.findViewById<View>(R.id.searchBar).isShown)
        } finally {
            stopServers()
        }
    }

    /** Taps Eva Jansen's row in the search results, then the participant sheet's track (follow) button. */
    private fun followEva(activity: android.app.Activity) {
        AppHost.settleUntil { EventHost.allTexts(activity).contains("Eva Jansen") }
        ParticipantsHost.click(activity, "Eva Jansen")
        AppHost.settleUntil { (activity as nu.veldezo.event_core.feature.main.MainActivity).navController.currentDestination?.id == R.id.participantDetailBottomSheetFragment }
        val sheet = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            .childFragmentManager.fragments.filterIsInstance<nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment>().last()
        // The sheet's participant has loaded (its track button acts on it).
        AppHost.settleUntil { sheet.viewModel.currentParticipant != null }
        ParticipantsHost.click(activity, "Follow")
    }

    private fun followingAtTheStandIn(): String {
        val identifier = AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
        val request = okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/101/following")
            .header("Authorization", "Bearer $identifier").build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
