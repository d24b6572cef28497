package nu.veldezo.event_core.feature.ranking

import com.google.android.material.bottomnavigation.BottomNavigationView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J25: the Rankings tab shows the race's rankings and the seeded results in order. */
@RunWith(RobolectricTestRunner::class)
class RankingListTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theRankingsTabShowsTheResults() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.ranking_list
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Marathon", "Overall", "Women", "Tom Bakker", "2:20:20", "Fatima El Amrani")) }
            assertEquals(R.id.ranking_list, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "Overall", "Women", "Tom Bakker", "2:20:20")))
            assertTrue(texts.toString(), texts.indexOf("Tom Bakker") < texts.indexOf("Fatima El Amrani"))
        } finally {
            stopServers()
        }
    }

    /**
     * The race last picked in the race list (10K) is shown again when the tab opens; picking the Marathon there
     * shows the signed-in user's own result (Sam de Vries, linked) in the card under the list.
     */
    @Test
    fun theRankingsTabKeepsThePickedRaceAndShowsTheUsersOwnResult() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putLong("last_viewed_ranking_race", 1012L)
                .putString("token", """{"token":"tok-seed-sam","refresh_token":"ref-seed-sam"}""").commit()
            val activity = AppHost.launchReturning(101)
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.ranking_list
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("10K", "Bram Visser")) }
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("10K", "Bram Visser")) && "Tom Bakker" !in texts)
            val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RankingListFragment>().single()
            fragment.parentFragmentManager.setFragmentResult("request_selected_race", androidx.core.os.bundleOf("key_selected_race" to 1011L))
            AppHost.settleUntil { "Sam de Vries" in AppHost.texts(fragment.binding.linkedParticipant.root) }
            assertTrue(AppHost.texts(fragment.binding.linkedParticipant.root).toString(),
                "Sam de Vries" in AppHost.texts(fragment.binding.linkedParticipant.root))
        } finally {
            stopServers()
        }
    }
}
