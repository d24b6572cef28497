package nu.veldezo.event_core.feature.article

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J14: the article sheet shows the seeded article (GET events/{eventId}/articles/{id}). */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theArticleSheetShowsTheSeededArticle() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_global_articleBottomSheetFragment, Bundle().apply { putLong("articleId", 3001L) })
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
