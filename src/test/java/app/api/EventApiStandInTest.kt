package app.api

import app.data.network.PaginatedResponseConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.servers.events.EventApiServer
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.UUID

/**
 * Drives the event REST API stand-in (stubs/servers) with the app's own API interfaces, Moshi
 * adapters and paged-list converter, the base URL read from the system property the app reads.
 * Robolectric, because the paged-list converter needs Android's org.json (it keeps key order).
 */
@RunWith(RobolectricTestRunner::class)
class EventApiStandInTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    companion object {
        private lateinit var server: EventApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = EventApiServer().start().applyToSystemProperties()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    // As app/di5 provider 0 sets it up, with the adapters that compile in this build.
    private val moshi = Moshi.Builder()
        .add(LocalDateAdapter())
        .add(ZonedDateTimeAdapter())
        .add(DurationAdapter())
        .add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
        .build()

    private val baseUrl = System.getProperty("eventapp.api.baseUrl", "https://api.events.example/v1/")

    private fun client(bearer: String) = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $bearer")
            .build())
    }.build()

    /** Routes PagedCollection answers through the app's PaginatedResponseConverter ("meta" first). */
    private val pagedFactory = object : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (Types.getRawType(type) == PagedCollection::class.java) PaginatedResponseConverter(type, moshi) else null
    }

    private fun retrofit(bearer: String) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client(bearer))
        .addConverterFactory(pagedFactory)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    private fun get(bearer: String, path: String): Pair<Int, String> =
        client(bearer).newCall(Request.Builder().url(baseUrl + path).build()).execute().use { it.code to it.body!!.string() }

    private fun post(bearer: String, path: String): Int =
        client(bearer).newCall(Request.Builder().url(baseUrl + path).post("{}".toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.code }

    @Suppress("UNCHECKED_CAST")
    private fun paged(json: String): PagedCollection<Map<String, Any?>> =
        PaginatedResponseConverter(Types.newParameterizedType(PagedCollection::class.java, Map::class.java), moshi)
            .convert(json.toResponseBody("application/json".toMediaType())) as PagedCollection<Map<String, Any?>>


    @Test
    fun searchAndFiltersFilterTheSeededEvents() {
        val device = UUID.randomUUID().toString()
        val filter = URLEncoder.encode("""{"sport":["cycling"],"state":["upcoming"]}""", "UTF-8")
        val (code, body) = get(device, "events?filters=$filter&itemsPerPage=20")
        assertEquals(200, code)
        val page = paged(body)
        assertEquals(listOf("Alpine Cycle Classic"), page.items.map { it["name"] })
        assertEquals(1, page.pagination!!.total)

        val search = paged(get(device, "events/search?q=marathon").second)
        assertEquals(setOf("Harbour City Marathon", "Rift Valley Half Marathon"), search.items.map { it["name"] }.toSet())

        val firstPage = paged(get(device, "events?itemsPerPage=2").second)
        assertEquals(2, firstPage.items.size)
        assertEquals(3, firstPage.pagination!!.totalPages)
        assertNotNull(firstPage.pagination!!.links.next)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aFollowedParticipantIsListedAndGoneAfterUnfollow() {
        val device = UUID.randomUUID().toString()
        assertEquals(200, post(device, "events/102/following/10204/follow"))
        val following = moshi.adapter(Map::class.java).fromJson(get(device, "events/102/following").second)!!
        assertEquals(listOf(10204.0), (following["participants"] as List<Map<String, Any?>>).map { it["id"] })
        assertEquals(true, (following["participants"] as List<Map<String, Any?>>)[0]["is_following"])

        assertEquals(200, post(device, "events/102/following/10204/unfollow"))
        val after = moshi.adapter(Map::class.java).fromJson(get(device, "events/102/following").second)!!
        assertTrue((after["participants"] as List<*>).isEmpty())
    }

    @Test
    fun theAppsApiInterfacesReadTheComputedAnswers() = runBlocking {
        val (token, refresh) = server.seededTokens().first()
        val api = retrofit(token)

        val sponsors = api.create(SponsorApi::class.java).getSponsors(101)
        assertEquals(listOf("Main partner", "Suppliers"), sponsors.map { it.title })
        assertEquals(2, sponsors[1].items.size)

        val programme = api.create(TimetableApi::class.java).getTimetable(1011, 101)
        assertEquals("Start Marathon", programme[1].title)
        assertEquals(Icon.START, programme[1].icon)
        assertTrue(programme.zipWithNext().all { (a, b) -> !a.time!!.isAfter(b.time) })

        val followerApi = api.create(FollowerApi::class.java)
        val followers = followerApi.getFollowers(101)
        assertEquals(listOf("Lotte", "Pieter"), followers.items.map { it.firstName })
        followerApi.removeFollower(101, followers.items[0].id)
        assertEquals(listOf("Pieter"), followerApi.getFollowers(101).items.map { it.firstName })

        // The 401 path: an expired access token is refused until the app refreshes it.
        server.expireAccessTokens()
        assertEquals(401, get(token, "profile").first)
        val refreshed = OkHttpClient().newCall(Request.Builder().url(server.sportIdBaseUrl + "v1/token/refresh")
            .post("""{"token":"$token","refresh_token":"$refresh"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { moshi.adapter(Map::class.java).fromJson(it.body!!.string())!! }
        val newToken = (refreshed["api_token"] as Map<*, *>)["token"] as String
        assertEquals(200, get(newToken, "profile").first)
        assertEquals(401, get(token, "profile").first)
    }
}
