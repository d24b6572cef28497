package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.time.ZoneOffset
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The notifications inbox's reading rules: the "category" picks the kind, and a kind's required fields are enforced. */
class NotificationCategoryTest {

    private val adapter = Moshi.Builder().add(ZonedDateTimeAdapter()).add(DurationAdapter()).add(LocalDateAdapter()).build().adapter(Notification::class.java)

    /** "article" reads as an Article with its target; the time is kept as the same instant in UTC. */
    @Test
    fun theCategoryPicksTheKindAndTimesAreReadInUtc() {
        val read = adapter.fromJson(
            """{"category":"article","id":5,"image_url":null,"title":"Course change","message":"The 10K starts later",
               "article_id":812,"created_at":"2025-04-13T09:30:00+02:00","read_at":null}"""
        )
        val article = read as Notification.Article
        assertEquals(812L, article.articleId)
        assertEquals(ZonedDateTime.of(2025, 4, 13, 7, 30, 0, 0, ZoneOffset.UTC), article.createdAt)
        assertNull(article.readAt)
    }

    /** A category the app does not know is refused, and so is an article notification without its article. */
    @Test
    fun anUnknownCategoryAndAnArticleWithoutTargetAreRefused() {
        val unknown = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"category":"weather_alert","id":6,"title":"Heat","message":"Drink","created_at":"2025-04-13T09:30:00Z","read_at":null}""")
        }
        assertTrue(unknown.message, unknown.message!!.contains("weather_alert"))
        val noTarget = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"category":"article","id":7,"title":"T","message":"M","created_at":"2025-04-13T09:30:00Z","read_at":null}""")
        }
        assertTrue(noTarget.message, noTarget.message!!.contains("article_id"))
    }
}
