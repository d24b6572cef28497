package stubs.servers.events

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.Executors
import stubs.servers.sportid.SignInServer

/**
 * Local stand-in for the app's event REST API, which cannot be reached here:
 * host A `https://api.events.example/v1/` (events, races, participants, rankings, profile,
 * notifications ... 74 calls of `app/api`), host B `https://gps.events.example/` (`POST passings`)
 * and, for the 401 path, the one token call of the sign-in service (`POST v1/token/refresh`).
 * It runs in-process on 127.0.0.1 on a free port (the JDK's HTTP server) and answers from the seed
 * file `stubs/servers/events/seed.json` and from what earlier calls stored ([EventStore]).
 *
 * Start with `EventApiServer().start()`, then point the app at it with the system properties
 * [PROPERTY_API_URL] (host A) and [PROPERTY_GPS_URL] (host B): [applyToSystemProperties] sets both.
 * Paths are served under `/v1/` (A), `/gps/` (B) and `/sportid/` (token refresh).
 *
 * Auth as the app sends it (`Authorization: Bearer <token>`): a token issued by the seed accounts
 * or by the refresh call signs in that account; an issued token past its lifetime, or one replaced
 * by a refresh, gets 401; any other bearer value is the install's `unique_identifier` (anonymous);
 * no bearer gets 401.
 * A password change in a profile update goes on to the sign-in stand-in ([SignInServer]), which keeps the passwords.
 */
class EventApiServer(
    private val clock: () -> OffsetDateTime = { OffsetDateTime.now(ZoneOffset.UTC) },
    seedResource: String = "/stubs/servers/events/seed.json",
) {
    private val store = EventStore(
        Json.parseObject(EventApiServer::class.java.getResourceAsStream(seedResource)!!.use { String(it.readBytes(), Charsets.UTF_8) }),
        clock,
    )
    private var server: HttpServer? = null
    private val lock = Any()
    private val retiredTokens = mutableSetOf<String>()

    val port: Int get() = server!!.address.port
    val apiBaseUrl: String get() = "http://127.0.0.1:$port/v1/"
    val gpsBaseUrl: String get() = "http://127.0.0.1:$port/gps/"
    val sportIdBaseUrl: String get() = "http://127.0.0.1:$port/sportid/"

    fun start(): EventApiServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "event-api-stub").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Sets [PROPERTY_API_URL] and [PROPERTY_GPS_URL] to this server. */
    fun applyToSystemProperties(): EventApiServer {
        System.setProperty(PROPERTY_API_URL, apiBaseUrl)
        System.setProperty(PROPERTY_GPS_URL, gpsBaseUrl)
        return this
    }

    /** The seeded sign-in pairs (token, refresh token), for a start command or test that signs in. */
    fun seededTokens(): List<Pair<String, String>> = synchronized(lock) { store.accounts.map { it.token to it.refreshToken } }

    /** Ends the lifetime of every issued access token now, so the next call with one gets 401. */
    fun expireAccessTokens() = synchronized(lock) {
        store.accounts.forEach { it.tokenIssued = clock().minusSeconds(store.tokenTtlSeconds + 1) }
    }

    /**
     * The service in maintenance: while set, hosts A and B answer every call with 503 (service
     * unavailable), as the real service does while it is down for maintenance.
     */
    @Volatile
    var maintenance = false

    /** The GPS passings posted to host B so far (participant id to timeline id). */
    fun postedPassings(): List<Pair<Long, Long>> = synchronized(lock) {
        store.participants.flatMap { p -> p.posted.map { p.id to it.timeline.id } }
    }

    /** The push tokens registered so far. */
    fun pushTokens(): Set<String> = synchronized(lock) { store.pushTokens.keys.toSet() }

    /** The `unique_identifier`s that app installs created their device profile with (POST profile) so far. */
    fun deviceProfileIdentifiers(): List<String> = synchronized(lock) { store.deviceProfileIdentifiers() }

    // ------------------------------------------------------------------------------------------

    private class HttpError(val status: Int, message: String, val errors: Map<String, List<String>>? = null) : Exception(message)

    private class Request(
        val method: String,
        val segments: List<String>,
        val query: Map<String, List<String>>,
        val body: ByteArray,
        val contentType: String,
        val baseUrl: String,
        val rawPath: String,
    ) {
        fun q(name: String) = query[name]?.firstOrNull()
        fun json(): Map<String, Any?> = Json.parseObject(String(body, Charsets.UTF_8))
        fun page() = q("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    }

    private class Response(val status: Int, val body: Any?, val raw: ByteArray? = null, val type: String = "application/json")

    private fun handle(ex: HttpExchange) {
        val response = try {
            val path = ex.requestURI.rawPath
            val (prefix, rest) = when {
                path.startsWith("/v1/") -> "v1" to path.removePrefix("/v1/")
                path.startsWith("/gps/") -> "gps" to path.removePrefix("/gps/")
                path.startsWith("/sportid/") -> "sportid" to path.removePrefix("/sportid/")
                path.startsWith("/stand-in/") -> "stand-in" to path.removePrefix("/stand-in/")
                else -> throw HttpError(404, "Not found")
            }
            val request = Request(
                ex.requestMethod.uppercase(),
                rest.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, Charsets.UTF_8) },
                parseQuery(ex.requestURI.rawQuery),
                ex.requestBody.use { it.readBytes() },
                ex.requestHeaders.getFirst("Content-Type") ?: "",
                "http://127.0.0.1:$port/$prefix/",
                rest,
            )
            if (maintenance && prefix != "sportid") throw HttpError(503, "Service unavailable")
            synchronized(lock) {
                if (prefix == "stand-in") standIn(request)
                else if (prefix == "sportid") sportId(request)
                else {
                    if (request.segments.firstOrNull() == "media" && request.method == "GET") media(request)
                    else {
                        val caller = authenticate(ex.requestHeaders.getFirst("Authorization"))
                        if (prefix == "gps") gps(request, caller) else api(request, caller)
                    }
                }
            }
        } catch (e: HttpError) {
            Response(e.status, linkedMapOf("message" to e.message, "errors" to e.errors, "status" to e.status))
        } catch (e: Exception) {
            Response(400, linkedMapOf("message" to (e.message ?: e.javaClass.simpleName), "errors" to null, "status" to 400))
        }
        val bytes = response.raw ?: if (response.status == 204) ByteArray(0) else Json.write(response.body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", response.type)
        if (response.status == 401) ex.responseHeaders.add("WWW-Authenticate", "Bearer")
        ex.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    /**
     * What reaches the backend from outside the app: a Plus purchase is made in the app store, and no call of the app
     * reports it. Only a test's own call `POST /stand-in/plus/{participantId}` stands for it and makes that
     * participant Plus (`tracx_plus`); without it every participant stays unpaid.
     */
    private fun standIn(r: Request): Response {
        if (r.method != "POST" || r.segments.size != 2 || r.segments[0] != "plus") throw HttpError(404, "Not found")
        store.plusParticipants += r.segments[1].toLong()
        return Response(204, null)
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, Charsets.UTF_8) to ""
            else URLDecoder.decode(it.substring(0, i), Charsets.UTF_8) to URLDecoder.decode(it.substring(i + 1), Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
    }

    private fun authenticate(header: String?): EventStore.Caller {
        val bearer = header?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        if (bearer.isNullOrEmpty()) throw HttpError(401, "Unauthenticated.")
        val account = store.accounts.firstOrNull { it.token == bearer }
        if (account != null) {
            val issued = account.tokenIssued ?: throw HttpError(401, "Unauthenticated.")
            if (issued.plusSeconds(store.tokenTtlSeconds).isBefore(clock())) throw HttpError(401, "Token expired.")
            return store.caller("account:${account.id}")
        }
        if (bearer in retiredTokens || bearer.startsWith(TOKEN_PREFIX)) throw HttpError(401, "Unauthenticated.")
        return store.caller("device:$bearer")
    }

    /** The sign-in service's token refresh, the path the app's authenticator takes on a 401. */
    private fun sportId(r: Request): Response {
        if (r.method == "POST" && r.rawPath.trimEnd('/') == "v1/token/refresh") {
            val body = r.json()
            val account = store.accounts.firstOrNull { it.token == body.str("token") && it.refreshToken == body.str("refresh_token") }
                ?: throw HttpError(401, "Invalid refresh token.")
            retiredTokens += account.token
            account.token = TOKEN_PREFIX + UUID.randomUUID()
            account.refreshToken = "ref-" + UUID.randomUUID()
            account.tokenIssued = clock()
            val profile = store.caller("account:${account.id}").profile
            return ok(linkedMapOf(
                "api_token" to linkedMapOf("token" to account.token, "refresh_token" to account.refreshToken),
                "user" to linkedMapOf("id" to account.id, "first_name" to (profile?.get("first_name") ?: ""),
                    "last_name" to (profile?.get("last_name") ?: ""), "email" to account.email,
                    "avatar" to linkedMapOf("thumbnail" to profile?.get("avatar_url"), "280x280" to profile?.get("avatar_url"))),
            ))
        }
        throw HttpError(404, "Not found")
    }

    private fun gps(r: Request, c: EventStore.Caller): Response {
        if (r.method == "POST" && r.segments == listOf("passings")) {
            val body = r.json()
            val timelineId = body.long("timeline_id") ?: throw invalid("timeline_id", "The timeline id field is required.")
            val participantId = body.long("participant_id") ?: throw invalid("participant_id", "The participant id field is required.")
            val time = body.str("passing_time")?.let { Json.parseDate(it) } ?: throw invalid("passing_time", "The passing time field is required.")
            val p = store.participantById(participantId) ?: throw HttpError(404, "Participant not found.")
            val t = p.race.timeline(timelineId) ?: throw invalid("timeline_id", "The timeline is not part of the participant's race.")
            if (c.linked[p.event.id] != p.id) throw HttpError(403, "Only the linked participant can post passings.")
            p.posted += EventStore.Passing(t, time, gps = true)
            return Response(201, linkedMapOf("timeline_id" to t.id, "participant_id" to p.id, "passing_time" to time))
        }
        throw HttpError(404, "Not found")
    }

    private fun media(r: Request): Response {
        val bytes = store.media[r.segments.drop(1).joinToString("/")] ?: throw HttpError(404, "Not found")
        return Response(200, null, bytes, "image/jpeg")
    }

    private fun invalid(field: String, message: String) = HttpError(422, message, mapOf(field to listOf(message)))
    private fun ok(body: Any?) = Response(200, body)
    private fun noContent() = Response(204, null)
    private fun notFound(what: String): Nothing = throw HttpError(404, "$what not found.")

    private fun paged(r: Request, all: List<Any?>, perPageDefault: Int = 20, meta: Map<String, Any?> = emptyMap(), itemsKey: String = "data"): Response {
        val perPage = (r.q("itemsPerPage") ?: r.q("per_page"))?.toIntOrNull()?.coerceIn(1, 100) ?: perPageDefault
        val page = r.page()
        val totalPages = maxOf(1, (all.size + perPage - 1) / perPage)
        val items = all.drop((page - 1) * perPage).take(perPage)
        val m = linkedMapOf<String, Any?>("pagination" to pagination(r, all.size, items.size, perPage, page, totalPages))
        m.putAll(meta)
        return ok(linkedMapOf("meta" to m, itemsKey to items))
    }

    private fun pagination(r: Request, total: Int, count: Int, perPage: Int, page: Int, totalPages: Int) = linkedMapOf(
        "total" to total, "count" to count, "per_page" to perPage, "current_page" to page, "total_pages" to totalPages,
        "links" to linkedMapOf(
            "next" to if (page < totalPages) pageUrl(r, page + 1) else null,
            "previous" to if (page > 1) pageUrl(r, page - 1) else null,
        ),
    )

    private fun pageUrl(r: Request, page: Int): String {
        val params = r.query.filterKeys { it != "page" }.flatMap { (k, vs) -> vs.map { k to it } } + ("page" to page.toString())
        return r.baseUrl + r.rawPath + "?" + params.joinToString("&") { (k, v) -> enc(k) + "=" + enc(v) }
    }

    private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)

    private fun eventOf(id: String) = id.toLongOrNull()?.let { store.event(it) } ?: notFound("Event")
    private fun raceOf(e: EventStore.Event, id: String) = id.toLongOrNull()?.let { e.race(it) } ?: notFound("Race")
    private fun participantOf(e: EventStore.Event, id: String) = id.toLongOrNull()?.let { store.participant(e.id, it) } ?: notFound("Participant")
    private fun requireProfile(c: EventStore.Caller) { if (c.profile == null) throw HttpError(403, "No profile for this user.") }

    private fun api(r: Request, c: EventStore.Caller): Response {
        val now = clock()
        val s = r.segments
        val m = r.method
        fun match(vararg pattern: String) = s.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == s[it] }

        when {
            // ---- events
            m == "GET" && match("events") ->
                return paged(r, store.filterEvents(r.q("filters"), now, c).map { store.eventJson(it, c, now, false) })
            m == "GET" && match("events", "search") ->
                return paged(r, store.searchEvents(r.q("q")).map { store.eventJson(it, c, now, false) })
            m == "GET" && match("events", "favorites") ->
                return paged(r, store.events.filter { it.id in c.favorites }.map { store.eventJson(it, c, now, false) })
            m == "GET" && match("events", "overview") -> return ok(store.overview(c, now))
            // A favourite's add and remove answer with the whole event (its application and links too): the app
            // stores the answer over the event it shows.
            m == "POST" && match("events", "favorites", "*", "add") -> {
                val e = eventOf(s[2]); c.favorites += e.id; return ok(store.eventJson(e, c, now, true))
            }
            m == "POST" && match("events", "favorites", "*", "remove") -> {
                val e = eventOf(s[2]); c.favorites -= e.id; return ok(store.eventJson(e, c, now, true))
            }
            m == "GET" && match("events", "*") -> {
                val e = eventOf(s[1])
                val include = r.q("include")?.split(',')?.toSet() ?: emptySet()
                return ok(store.eventJson(e, c, now, include.containsAll(listOf("application", "register_url", "website", "active_runner_count"))))
            }
            m == "GET" && match("events", "*", "featured") -> {
                val e = eventOf(s[1])
                return ok(store.articles(e, now).filter { (a, _) -> a.str("type") == "featured" && a.str("image_url") != null }.map { (a, at) ->
                    linkedMapOf("id" to a.long("id"), "image_url" to a.str("image_url"), "title" to a.str("title"),
                        "subtitle" to a.str("subtitle"), "published_from" to at)
                })
            }
            m == "GET" && match("events", "*", "explore") -> {
                val e = eventOf(s[1])
                val race = e.races.firstOrNull { it.state(now) == "during" } ?: e.races.firstOrNull { it.data["route"] != null }
                val common = linkedMapOf<String, Any?>("title" to e.name, "subtitle" to listOfNotNull(e.data.str("city"), e.country?.uppercase()).joinToString(", "),
                    "icon" to null, "icon_color" to null, "text_color" to null, "background_color" to null)
                return ok(if (race != null && race.data["route"] != null)
                    linkedMapOf<String, Any?>("type" to "map", "race" to store.raceJson(race, now, setOf("route", "timelines"))).apply {
                        putAll(common); put("button_title", "Follow ${race.data.str("name")} live"); put("action", "live_tracking"); put("url", null) }
                // The image header's button opens the event's website; an event without one leads to its rankings.
                else linkedMapOf<String, Any?>("type" to "image", "image_url" to (e.data.str("image_url") ?: "")).apply {
                    putAll(common); val website = e.data.str("website")
                    put("button_title", if (website != null) "More about ${e.name}" else "Results of ${e.name}")
                    put("action", if (website != null) null else "ranking"); put("url", website) })
            }
            // ---- races, rankings, programme, markers
            m == "GET" && match("events", "*", "races") -> {
                val e = eventOf(s[1])
                val include = r.q("include")?.split(',')?.toSet() ?: emptySet()
                return ok(e.races.map { store.raceJson(it, now, include) })
            }
            m == "GET" && match("events", "*", "races", "*") -> {
                val e = eventOf(s[1])
                val include = r.q("include")?.split(',')?.toSet() ?: emptySet()
                return ok(store.raceJson(raceOf(e, s[3]), now, include))
            }
            m == "GET" && match("events", "*", "races", "*", "markers") -> {
                val race = raceOf(eventOf(s[1]), s[3])
                return ok(race.data.objs("markers").map { p -> linkedMapOf("name" to p.str("name"), "icon" to p.str("icon"),
                    "group" to p.str("group"), "address" to (p.str("address") ?: ""), "latitude" to p.dbl("latitude"),
                    "longitude" to p.dbl("longitude"), "distance_on_track" to p.dbl("distance_on_track")) })
            }
            m == "GET" && match("events", "*", "races", "*", "program") -> {
                val race = raceOf(eventOf(s[1]), s[3])
                return ok(race.data.objs("program").map { item ->
                    val time = item.long("minutes_from_start")?.let { race.start.plusMinutes(it) }
                    linkedMapOf("title" to item.str("title"), "subtitle" to (item.str("subtitle") ?: ""), "time" to time,
                        "icon" to item.str("icon"), "race_id" to race.id)
                }.sortedBy { it["time"] as OffsetDateTime? })
            }
            m == "GET" && match("events", "*", "races", "*", "rankings") -> {
                val race = raceOf(eventOf(s[1]), s[3])
                return ok(race.rankings.map { k -> rankingJson(race, k, now) })
            }
            m == "GET" && match("events", "*", "races", "*", "rankings", "*", "results") -> {
                val e = eventOf(s[1]); val race = raceOf(e, s[3])
                val ranking = race.rankings.firstOrNull { it.long("id") == s[5].toLongOrNull() } ?: notFound("Ranking")
                val filters = r.query.filterKeys { it !in setOf("query", "page", "itemsPerPage") }.mapValues { it.value.first() }
                val results = store.rankingResults(race, ranking, now, r.q("query"), filters)
                val timing = ranking.str("timing_type") ?: "chiptime"
                // Places are the ranking's, before the search narrows it.
                val ranked = store.rankingResults(race, ranking, now, null, filters)
                val rows = results.map { p ->
                    store.participantJson(p, c, now).toMutableMap().apply { put("current_position", ranked.indexOf(p) + 1) }
                        .also { if (p.result(now, timing) == null) it["finish_time"] = null }
                        // A gun-time ranking times everyone from the race's start.
                        .also { if (timing == "guntime") { it["start"] = race.start; it["ranking_start"] = race.start } }
                }
                val perPage = r.q("itemsPerPage")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
                val linkedId = c.linked[e.id]
                val linkedIndex = results.indexOfFirst { it.id == linkedId }
                val meta = linkedMapOf<String, Any?>(
                    "linked_participant" to if (linkedIndex >= 0) rows[linkedIndex] else null,
                    "linked_participant_link" to if (linkedIndex >= 0) pageUrl(r, linkedIndex / perPage + 1) else null,
                )
                return paged(r, rows, 20, meta)
            }
            // ---- participants
            m == "GET" && match("events", "*", "participants") -> {
                val e = eventOf(s[1])
                return paged(r, store.searchParticipants(e, r.q("query") ?: r.q("search"), r.q("race_id")?.toLongOrNull())
                    .map { store.participantJson(it, c, now) })
            }
            m == "GET" && match("events", "*", "participants", "compare-splits") -> {
                val e = eventOf(s[1])
                val ids = r.query["participants"].orEmpty().flatMap { it.split(',', ' ', ';') }.mapNotNull { it.trim().toLongOrNull() }
                return ok(store.compareSplits(e, ids, now))
            }
            m == "GET" && match("events", "*", "participants", "*") -> {
                val e = eventOf(s[1]); return ok(store.participantJson(participantOf(e, s[3]), c, now))
            }
            m == "PATCH" && match("events", "*", "participants", "*") -> {
                val e = eventOf(s[1]); val p = participantOf(e, s[3]); val body = r.json()
                body.str("pincode")?.let { pin ->
                    if (pin != p.data.str("pincode")) throw invalid("pincode", "The pincode is not correct.")
                    c.linked[e.id] = p.id
                    c.eventProfiles.getOrPut(e.id) { store.defaultSettings(emptyMap()) }["start_number"] = p.data.str("start_number")
                }
                if (body.containsKey("gps_enabled")) {
                    if (c.linked[e.id] != p.id) throw HttpError(403, "Only the linked participant can change GPS tracking.")
                    p.gpsEnabled = body.bool("gps_enabled") ?: false
                }
                return ok(store.participantJson(p, c, now))
            }
            m == "POST" && s.size == 5 && match("events", "*", "participants", "*", s[4]) && s[4] in setOf("start", "stop", "pause", "resume") -> {
                val e = eventOf(s[1]); val p = participantOf(e, s[3])
                if (c.linked[e.id] != p.id) throw HttpError(403, "Only the linked participant can track itself.")
                val body = r.json()
                val at = body.str("passing_time")?.let { Json.parseDate(it) } ?: now
                when (s[4]) {
                    "start" -> {
                        if (body.bool("reset") == true) p.posted.clear()
                        p.trackingStart = if (body.bool("gunshot") == true) p.race.start else at
                        p.trackingState = "during"; p.pausedAt = null
                        p.race.timelines.firstOrNull { it.type == "start" }?.let { p.posted += EventStore.Passing(it, p.trackingStart!!, true) }
                    }
                    "pause" -> { p.trackingState = "paused"; p.pausedAt = at }
                    "resume" -> { p.trackingState = "resumed"; p.pausedAt = null }
                    "stop" -> {
                        p.pausedAt = null
                        p.race.finishLine?.let { p.posted += EventStore.Passing(it, at, true) }
                        p.trackingState = null
                    }
                }
                return ok(store.participantJson(p, c, now))
            }
            m == "GET" && match("events", "*", "participants", "*", "splits") -> {
                val e = eventOf(s[1]); return ok(store.splits(participantOf(e, s[3]), now))
            }
            m == "GET" && match("events", "*", "participants", "*", "stats") -> {
                val e = eventOf(s[1]); return ok(store.stats(participantOf(e, s[3]), now))
            }
            m == "GET" && match("events", "*", "participants", "*", "passings") -> {
                val e = eventOf(s[1]); return ok(store.replay(participantOf(e, s[3]), now))
            }
            m == "GET" && match("events", "*", "participants", "*", "passings", "last") -> {
                val e = eventOf(s[1])
                return ok(store.lastPassing(participantOf(e, s[3]), c, now) ?: notFound("Passing"))
            }
            // ---- following
            m == "GET" && match("events", "*", "following") -> {
                val e = eventOf(s[1])
                return ok(following(c, now, e.id, (r.q("include") ?: "").split(',').contains("event")))
            }
            m == "GET" && match("following") -> return ok(following(c, now, null, (r.q("include") ?: "").split(',').contains("event")))
            m == "GET" && match("events", "*", "following", "passings", "last") -> {
                val e = eventOf(s[1])
                return ok(c.following.filter { it.first == e.id }.mapNotNull { store.participant(e.id, it.second) }
                    .mapNotNull { store.lastPassing(it, c, now) })
            }
            m == "POST" && match("events", "*", "following", "*", "follow") -> {
                val e = eventOf(s[1]); val p = participantOf(e, s[3])
                // A private participant is followed with its PIN code, sent in the body as the app's follow call does.
                val pinOk = (if (r.body.isEmpty()) null else r.json().str("pincode"))?.let { it == p.data.str("pincode") }
                if (pinOk == false) throw invalid("pincode", "The pincode is not correct.")
                if (p.data.bool("is_private") == true && c.linked[e.id] != p.id && pinOk != true) throw HttpError(403, "This participant cannot be followed.")
                c.following += e.id to p.id
                return ok(store.participantJson(p, c, now))
            }
            m == "POST" && match("events", "*", "following", "*", "unfollow") -> {
                val e = eventOf(s[1]); val p = participantOf(e, s[3])
                c.following -= e.id to p.id
                return ok(store.participantJson(p, c, now))
            }
            // ---- followers
            m == "GET" && match("events", "*", "followers") -> {
                val e = eventOf(s[1]); return paged(r, store.followersOf(c, e.id))
            }
            m == "DELETE" && match("events", "*", "followers", "*") -> {
                val e = eventOf(s[1]); val id = s[3].toLongOrNull() ?: notFound("Follower")
                if (store.followersOf(c, e.id).none { it.long("id") == id }) notFound("Follower")
                c.removedFollowers += id
                return noContent()
            }
            // ---- live passings
            // ---- profile
            m == "GET" && match("profile") -> { requireProfile(c); return ok(store.profileJson(c, null, now)) }
            m == "POST" && match("profile") -> {
                if (c.profile == null) store.newProfile(c, r.json()) else c.profile!!.putAll(r.json().filterKeys { it in EventStore.PROFILE_KEYS && it != "id" })
                return Response(201, store.profileJson(c, null, now))
            }
            m == "PATCH" && match("profile") -> {
                requireProfile(c); updateProfile(c, null, r.json()); return ok(store.profileJson(c, null, now))
            }
            m == "DELETE" && match("profile") -> {
                requireProfile(c)
                c.profile = null; c.eventProfiles.clear(); c.linked.clear(); c.following.clear(); c.favorites.clear()
                return noContent()
            }
            m == "POST" && match("profile", "avatar") -> {
                requireProfile(c); c.profile!!["avatar_url"] = storeUpload(r, "avatar", "avatars"); return ok(store.profileJson(c, null, now))
            }
            m == "GET" && match("profile", "events") -> {
                val ids = (c.favorites + c.eventProfiles.keys + c.following.map { it.first }).distinct()
                return ok(ids.mapNotNull { store.event(it) }.map { store.eventJson(it, c, now, false) })
            }
            m == "GET" && match("events", "*", "profile") -> {
                val e = eventOf(s[1]); requireProfile(c)
                if (e.id !in c.eventProfiles) notFound("Event profile")
                return ok(store.profileJson(c, e.id, now))
            }
            m == "POST" && match("events", "*", "profile") -> {
                val e = eventOf(s[1]); val body = r.json()
                if (c.profile == null) store.newProfile(c, body)
                c.eventProfiles[e.id] = store.defaultSettings(body.obj("event_settings") ?: body)
                return Response(201, store.profileJson(c, e.id, now))
            }
            m == "PATCH" && match("events", "*", "profile") -> {
                val e = eventOf(s[1]); requireProfile(c); updateProfile(c, e.id, r.json()); return ok(store.profileJson(c, e.id, now))
            }
            m == "POST" && match("events", "*", "profile", "avatar") -> {
                val e = eventOf(s[1]); requireProfile(c)
                c.eventProfiles.getOrPut(e.id) { store.defaultSettings(emptyMap()) }
                c.profile!!["avatar_url"] = storeUpload(r, "avatar", "avatars")
                return ok(store.profileJson(c, e.id, now))
            }
            m == "PUT" && match("events", "*", "profile", "unlink") -> {
                val e = eventOf(s[1]); requireProfile(c)
                c.linked.remove(e.id)?.let { pid -> store.participant(e.id, pid)?.let { it.trackingState = null; it.pausedAt = null } }
                c.eventProfiles[e.id]?.set("start_number", null)
                return ok(store.profileJson(c, e.id, now))
            }
            m == "GET" && match("events", "*", "profile", "activity") -> {
                val e = eventOf(s[1])
                return ok(store.followedActivity(e, c, now).sortedByDescending { it.first }.map { it.second })
            }
            m in setOf("PUT", "PATCH") && match("events", "*", "settings") -> {
                val e = eventOf(s[1]); val body = r.json()
                val settings = c.eventProfiles.getOrPut(e.id) { store.defaultSettings(emptyMap()) }
                if (m == "PUT") { settings.clear(); settings.putAll(store.defaultSettings(body)) }
                else body.forEach { (k, v) -> if (k in settings.keys) settings[k] = v }
                return ok(settings)
            }
            // ---- timeline, articles, widgets, sponsors, contact
            m == "GET" && match("events", "*", "timeline") -> {
                val e = eventOf(s[1])
                val all = store.timelineUpdates(e, c, now)
                val perPage = 10; val page = r.page()
                val totalPages = maxOf(1, (all.size + perPage - 1) / perPage)
                val items = all.drop((page - 1) * perPage).take(perPage)
                return ok(linkedMapOf(
                    "id" to e.id,
                    "pagination" to pagination(r, all.size, items.size, perPage, page, totalPages),
                    "header" to if (page == 1) store.timelineHeader(e, now) else emptyList<Any>(),
                    "shortcuts" to if (page == 1) shortcuts(e) else emptyList<Any>(),
                    "updates" to items,
                ))
            }
            m == "GET" && match("events", "*", "articles", "*") -> {
                val e = eventOf(s[1])
                val (a, at) = store.articles(e, now).firstOrNull { it.first.long("id") == s[3].toLongOrNull() } ?: notFound("Article")
                return ok(store.articleJson(a, at))
            }
            m == "GET" && match("events", "*", "widgets") -> return ok(shortcuts(eventOf(s[1])))
            m == "GET" && match("events", "*", "widgets", "*") -> {
                val sc = eventOf(s[1]).data.objs("shortcuts").firstOrNull { it.long("id") == s[3].toLongOrNull() } ?: notFound("Shortcut")
                return ok(linkedMapOf("id" to sc.long("id"), "name" to sc.str("title"), "subtitle" to (sc.str("subtitle") ?: ""),
                    "description" to sc.str("description"), "btn_url" to (sc.str("btn_url") ?: sc.str("url")), "btn_text" to sc.str("btn_text")))
            }
            m == "GET" && match("events", "*", "sponsors") -> {
                val e = eventOf(s[1])
                val cats = e.data.objs("sponsor_categories")
                return ok(cats.map { cat ->
                    linkedMapOf("id" to cat.long("id"), "title" to cat.str("title"),
                        "items" to e.data.objs("sponsors").filter { it.str("category") == cat.str("key") }.map { store.sponsorJson(it) },
                        "description" to cat.str("description"))
                }.filter { (it["items"] as List<*>).isNotEmpty() })
            }
            m == "GET" && match("events", "*", "contact") -> {
                val e = eventOf(s[1]); val ci = e.data.obj("contact") ?: notFound("Contact")
                return ok(linkedMapOf("id" to e.id, "description" to (ci.str("description") ?: ""), "address" to (ci.obj("address") ?: emptyMap()),
                    "phone_number" to ci.str("phone_number"), "email_address" to ci.str("email_address"), "website" to (ci.str("website") ?: e.data.str("website")),
                    "social_links" to ci.objs("social_links")))
            }
            m == "GET" && match("countries") -> return ok(store.countries(r.q("continent")))
            // ---- notifications
            m == "GET" && match("events", "*", "notifications") -> {
                val e = eventOf(s[1]); return paged(r, store.notifications(e, c, now))
            }
            m == "GET" && match("events", "*", "notifications", "unread") -> {
                val e = eventOf(s[1]); return ok(linkedMapOf("count" to store.notifications(e, c, now).count { it["read_at"] == null }))
            }
            m == "POST" && match("events", "*", "notifications", "read-all") -> {
                val e = eventOf(s[1]); c.readAllBefore[e.id] = now; return noContent()
            }
            m == "POST" && match("events", "*", "notifications", "*", "read") -> {
                val e = eventOf(s[1]); val id = s[3].toLongOrNull()
                if (store.notifications(e, c, now).none { it.long("id") == id }) notFound("Notification")
                c.readNotifications += id!!; return noContent()
            }
            // ---- push tokens
            m == "POST" && match("push-tokens") -> {
                val body = r.json()
                val token = body.str("token") ?: throw invalid("token", "The token field is required.")
                val stored = linkedMapOf("token" to token, "device" to body.str("device"), "app" to body.str("app"))
                store.pushTokens[token] = stored + ("caller" to c.key)
                return Response(201, linkedMapOf("data" to stored))
            }
            m == "DELETE" && match("push-tokens") -> {
                val token = r.q("token") ?: throw invalid("token", "The token field is required.")
                store.pushTokens.remove(token) ?: notFound("Push token")
                return noContent()
            }
            // ---- selfies
            m == "GET" && match("events", "*", "selfies", "overlays") -> {
                val e = eventOf(s[1])
                return ok(e.data.objs("selfie_overlays").map { o -> linkedMapOf("id" to o.long("id"), "name" to o.str("name"),
                    "image_url" to o.str("image_url"), "dynamic" to (o.bool("dynamic") ?: false)) })
            }
            m == "POST" && match("events", "*", "selfies") -> {
                val e = eventOf(s[1])
                val parts = multipart(r)
                if (parts.isEmpty()) throw invalid("selfies", "At least one image is required.")
                // The app's "allowed" form field (may the selfie be used) is no image.
                for ((_, bytes) in parts - "allowed") {
                    val id = store.newId()
                    store.media["selfies/$id.jpg"] = bytes
                    store.selfies += linkedMapOf("id" to id, "event_id" to e.id, "caller" to c.key,
                        "image_url" to "${r.baseUrl}media/selfies/$id.jpg", "published_from" to now)
                }
                return noContent()
            }
            m == "DELETE" && match("events", "*", "selfies", "*") -> {
                val id = s[3].toLongOrNull()
                if (!store.selfies.removeIf { it["id"] == id && it["caller"] == c.key }) notFound("Selfie")
                return noContent()
            }
        }
        throw HttpError(404, "Not found: $m ${r.rawPath}")
    }

    private fun rankingJson(race: EventStore.Race, k: Map<String, Any?>, now: OffsetDateTime) = linkedMapOf(
        "id" to k.long("id"), "name" to k.str("name"), "race_id" to race.id,
        "status" to if (race.state(now) == "after") (k.str("status") ?: "official") else "unofficial",
        "filterable" to (k.bool("filterable") ?: false), "timing_type" to (k.str("timing_type") ?: "chiptime"),
    )

    private fun shortcuts(e: EventStore.Event) = e.data.objs("shortcuts").map { sc ->
        linkedMapOf("id" to sc.long("id"), "icon" to sc.str("icon"), "type" to (sc.str("type") ?: "web"),
            "title" to sc.str("title"), "subtitle" to sc.str("subtitle"), "url" to sc.str("url"))
    }

    /**
     * A password change in a profile update (old_password + new_password). The account's password is kept by the
     * sign-in service, so the change goes on to the sign-in stand-in (its `v1/user/update` with the account's token, at
     * [SignInServer.PROPERTY_BASE_URL]), which checks the current password; its refusal (422 "The old password is
     * incorrect.") is this call's answer, and nothing of the update is kept.
     */
    private fun changePassword(c: EventStore.Caller, body: Map<String, Any?>) {
        val account = store.accounts.firstOrNull { c.key == "account:${it.id}" } ?: throw HttpError(401, "Unauthenticated.")
        val connection = URL(System.getProperty(SignInServer.PROPERTY_BASE_URL) + "v1/user/update").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer ${account.token}")
        connection.outputStream.use { out -> out.write(Json.write(body.filterKeys { it == "old_password" || it == "new_password" }).toByteArray(Charsets.UTF_8)) }
        if (connection.responseCode != 200) {
            val refusal = Json.parseObject(String(connection.errorStream.use { it.readBytes() }, Charsets.UTF_8))
            throw HttpError(connection.responseCode, refusal.str("message") ?: "", refusal.obj("errors")?.mapValues { (_, v) -> (v as List<*>).map { it.toString() } })
        }
    }

    private fun following(c: EventStore.Caller, now: OffsetDateTime, eventId: Long?, withEvent: Boolean): Map<String, Any?> {
        val linked = eventId?.let { id -> c.linked[id]?.let { store.participant(id, it) } }
        return linkedMapOf(
            "linked_participant" to linked?.let { store.participantJson(it, c, now, withEvent) },
            "participants" to c.following.filter { eventId == null || it.first == eventId }
                .mapNotNull { store.participant(it.first, it.second) }.map { store.participantJson(it, c, now, withEvent) },
        )
    }

    private fun updateProfile(c: EventStore.Caller, eventId: Long?, body: Map<String, Any?>) {
        if (body.containsKey("new_password")) changePassword(c, body)
        body.forEach { (k, v) -> if (k in EventStore.PROFILE_KEYS && k != "id") c.profile!![k] = v }
        val settingsBody = body.obj("event_settings")
        val target = eventId ?: body.long("event_id")
        if (settingsBody != null) {
            val ids = if (target != null) listOf(target) else c.eventProfiles.keys.toList()
            for (id in ids) {
                val settings = c.eventProfiles.getOrPut(id) { store.defaultSettings(emptyMap()) }
                settingsBody.forEach { (k, v) -> settings[k] = v }
            }
        }
    }

    private fun storeUpload(r: Request, part: String, folder: String): String {
        val bytes = multipart(r)[part] ?: throw invalid(part, "The $part field is required.")
        val id = store.newId()
        store.media["$folder/$id.jpg"] = bytes
        return "${r.baseUrl}media/$folder/$id.jpg"
    }

    /** The parts of a multipart/form-data body by name (unnamed parts numbered). */
    private fun multipart(r: Request): Map<String, ByteArray> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(r.contentType)?.groupValues?.get(1) ?: return emptyMap()
        val body = String(r.body, Charsets.ISO_8859_1)
        val out = linkedMapOf<String, ByteArray>()
        body.split("--$boundary").forEachIndexed { i, chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@forEachIndexed
            val headers = chunk.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: "part$i"
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            out[if (name in out) "$name$i" else name] = content.toByteArray(Charsets.ISO_8859_1)
        }
        return out
    }

    companion object {
        /** System property the app reads for host A's base URL (default `https://api.events.example/v1/`). */
        const val PROPERTY_API_URL = "eventapp.api.baseUrl"
        /** System property the app reads for host B's base URL (default `https://gps.events.example/`). */
        const val PROPERTY_GPS_URL = "eventapp.gps.baseUrl"
        private const val TOKEN_PREFIX = "tok-"

        /** Runs the server until the process ends, printing its base URLs (for a manual look). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = EventApiServer().start()
            println("host A: ${server.apiBaseUrl}\nhost B: ${server.gpsBaseUrl}\ntoken refresh: ${server.sportIdBaseUrl}v1/token/refresh")
            Thread.currentThread().join()
        }
    }
}
