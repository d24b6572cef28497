package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J26: ranking search, opened for the Overall ranking of the marathon, lists its results. */
@RunWith(RobolectricTestRunner::class)
class SearchRankingTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun rankingSearchListsTheRankingsResults() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The arguments SearchRankingArgs reads: the race and the ranking searched in.
            val args = Bundle().apply { putLong("raceId", 1011); putLong("rankingId", 201) }
            activity.navController.navigate(R.id.searchRankingFragment, args)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Tom Bakker", "Eva Jansen")) }
            assertEquals(R.id.searchRankingFragment, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView).toMutableList()
            // The user scrolls down the list to the fifth row (Sam de Vries).
            activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).scrollToPosition(4)
            AppHost.settleUntil { "Sam de Vries" in AppHost.texts(activity.window.decorView) }
            texts += AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Tom Bakker", "Eva Jansen", "Sam de Vries")))
        } finally {
            stopServers()
        }
    }
}
