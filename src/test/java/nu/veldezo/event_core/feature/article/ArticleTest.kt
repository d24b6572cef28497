package nu.veldezo.event_core.feature.article

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The timeline's article tile opens the article sheet, which shows the seeded article (GET events/{eventId}/articles/{id}). */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()


    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theArticleSheetShowsTheSeededArticle() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has already seen the event's welcome overlay.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            // The user scrolls the timeline to the article's tile and taps it.
            val title = "Record field on the start line"
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, activity.getString(R.string.timeline_header_see_all)) != null }
            for (round in 1..30) {
                if (AppHost.rowWith(activity.window.decorView, title) != null) break
                recyclers(activity.window.decorView).first { it.isShown && it.canScrollVertically(1) }.scrollBy(0, 400)
                AppHost.settle(3)
            }
            val tile = AppHost.rowWith(activity.window.decorView, title)!!
            TouchHost.scrollTo(tile)
            TouchHost.tap(tile)
            AppHost.settle()
            assertEquals(R.id.articleBottomSheetFragment, EventHost.navController(activity).currentDestination?.id)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Record field on the start line" in it } && t.any { "The marathon sold out weeks in advance" in it } } }
            val texts = EventHost.allTexts(activity)
            println("ARTICLE TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { "Record field on the start line" in it })
            assertTrue(texts.toString(), texts.any { "The marathon sold out weeks in advance" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
