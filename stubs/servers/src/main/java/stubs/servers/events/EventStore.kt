package stubs.servers.events

import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64

/**
 * The data behind the event REST API stand-in ([EventApiServer]): the seed file
 * (`stubs/servers/events/seed.json`) read once, plus what the calls store (follows, favourites,
 * profiles and event settings, read notifications, posted GPS passings, self-tracking state, push
 * tokens, selfies, avatars). Every answer is computed from these: event and race dates are given in
 * the seed relative to the day the server starts, so states (before / during / after), results,
 * positions and rankings follow the clock.
 */
internal class EventStore(seed: Map<String, Any?>, private val clock: () -> OffsetDateTime) {

    private val startedAt: OffsetDateTime = clock()
    private val today: LocalDate = startedAt.withOffsetSameInstant(ZoneOffset.UTC).toLocalDate()

    val tokenTtlSeconds: Long = seed.long("access_token_ttl_seconds") ?: 3600L
    private val continents: Map<String, String> =
        seed.obj("continents")?.mapValues { it.value.toString() } ?: emptyMap()

    class Timeline(val race: Race, val data: Map<String, Any?>) {
        val id = data.long("id")!!
        val distance = data.dbl("distance_from_start") ?: 0.0
        val type = data.str("type") ?: "split"
        val sport = data.str("sport") ?: race.sport
    }

    inner class Race(val event: Event, val data: Map<String, Any?>) {
        val id = data.long("id")!!
        val sport = data.str("sport") ?: "running"
        val distance = data.dbl("distance") ?: 0.0
        val start: OffsetDateTime = data.long("minutes_from_now")?.let {
            clock().truncatedTo(ChronoUnit.MINUTES).plusMinutes(it).withOffsetSameInstant(event.offset)
        } ?: OffsetDateTime.of(event.day, LocalTime.parse(data.str("time") ?: "09:00"), event.offset)
        val cutoff: OffsetDateTime = start.plusMinutes(data.long("cutoff_minutes") ?: 360L)
        val timelines = data.objs("timelines").map { Timeline(this, it) }.sortedBy { it.distance }
        val rankings = data.objs("rankings")
        fun state(now: OffsetDateTime) = when {
            now.isBefore(start) -> "before"
            now.isBefore(cutoff) -> "during"
            else -> "after"
        }
        fun timeline(id: Long) = timelines.firstOrNull { it.id == id }
        val finishLine get() = timelines.lastOrNull { it.type == "finish" } ?: timelines.lastOrNull()
    }

    inner class Event(val data: Map<String, Any?>) {
        val id = data.long("id")!!
        val name = data.str("name")!!
        val offset: ZoneOffset = ZoneOffset.of(data.str("utc_offset") ?: "Z")
        val day: LocalDate = today.plusDays(data.long("day") ?: 0L)
        val races = data.objs("races").map { Race(this, it) }
        val country = data.str("country")?.lowercase()
        val sports: List<String> = data.strings("all_sports").ifEmpty { races.map { it.sport }.distinct() }
        val dateFrom: OffsetDateTime get() = races.minOfOrNull { it.start } ?: OffsetDateTime.of(day, LocalTime.NOON, offset)
        fun state(now: OffsetDateTime): String {
            val states = races.map { it.state(now) }
            return when {
                states.isEmpty() -> if (day.isBefore(today)) "after" else "before"
                states.all { it == "before" } -> "before"
                states.all { it == "after" } -> "after"
                else -> "during"
            }
        }
        fun race(id: Long) = races.firstOrNull { it.id == id }
    }

    /** A posted or seeded passing of one participant at one timing loop. */
    class Passing(val timeline: Timeline, val time: OffsetDateTime, val gps: Boolean)

    inner class Participant(val event: Event, val data: Map<String, Any?>) {
        val id = data.long("id")!!
        val race = event.race(data.long("race_id")!!)!!
        val start: OffsetDateTime = race.start.plusSeconds(data.long("start_offset_s") ?: 0L)
        val seeded: List<Passing> = (data.obj("passings") ?: emptyMap()).mapNotNull { (timelineId, seconds) ->
            race.timeline(timelineId.toLong())?.let { Passing(it, start.plusSeconds((seconds as Number).toLong()), false) }
        }
        val posted = mutableListOf<Passing>()
        var gpsEnabled: Boolean = data.bool("gps_enabled") ?: false
        var trackingState: String? = null
        var pausedAt: OffsetDateTime? = null
        var trackingStart: OffsetDateTime? = null
        val name get() = "${data.str("first_name")} ${data.str("last_name")}"

        /** The passings that have happened by [now], in course order. */
        fun passings(now: OffsetDateTime): List<Passing> =
            (seeded + posted).filter { !it.time.isAfter(now) }.sortedWith(compareBy({ it.timeline.distance }, { it.time }))

        fun finish(now: OffsetDateTime): Passing? = passings(now).lastOrNull { it.timeline.type == "finish" }
        fun effectiveStart(): OffsetDateTime = trackingStart ?: start

        /** Time of the finish, from the participant's own start (chip time) or the race start (gun time). */
        fun result(now: OffsetDateTime, timing: String): Duration? = finish(now)?.let {
            Duration.between(if (timing == "guntime") race.start else effectiveStart(), it.time)
        }

        fun state(now: OffsetDateTime): String {
            trackingState?.let { return it }
            val passed = passings(now)
            val status = data.str("status")
            val raceState = race.state(now)
            return when {
                status == "did_not_start" && raceState != "before" -> "did_not_start"
                status != null && raceState == "after" -> status
                finish(now) != null -> "finished"
                passed.isNotEmpty() && raceState == "after" -> "did_not_finish"
                passed.isNotEmpty() -> "during"
                raceState == "after" -> "did_not_start"
                else -> "before"
            }
        }

        fun speedKmh(now: OffsetDateTime): Double {
            val last = passings(now).lastOrNull() ?: return 0.0
            val seconds = Duration.between(effectiveStart(), last.time).seconds
            return if (seconds <= 0 || last.timeline.distance <= 0) 0.0 else round1(last.timeline.distance / seconds * 3.6)
        }
    }

    class Account(val id: Long, val email: String?, var token: String, var refreshToken: String, val profileId: Long?) {
        var tokenIssued: OffsetDateTime? = null
    }

    /** What one caller (a signed-in account, or an app install by its device id) has stored. */
    class Caller(val key: String) {
        var profile: MutableMap<String, Any?>? = null
        val eventProfiles = mutableMapOf<Long, MutableMap<String, Any?>>()
        val linked = mutableMapOf<Long, Long>()
        val following = linkedSetOf<Pair<Long, Long>>()
        val favorites = linkedSetOf<Long>()
        val readNotifications = mutableSetOf<Long>()
        val readAllBefore = mutableMapOf<Long, OffsetDateTime>()
        val removedFollowers = mutableSetOf<Long>()
    }

    val events: List<Event> = seed.objs("events").map { Event(it) }
    val participants: List<Participant> = events.flatMap { e -> e.data.objs("participants").map { Participant(e, it) } }
    private val followers = seed.objs("followers")
    private val profileSeeds = seed.objs("profiles").associateBy { it.long("id")!! }
    val accounts: List<Account> = seed.objs("accounts").map {
        Account(it.long("id")!!, it.str("email"), it.str("token")!!, it.str("refresh_token")!!, it.long("profile"))
            .also { a -> a.tokenIssued = startedAt }
    }
    private val callers = mutableMapOf<String, Caller>()
    val pushTokens = linkedMapOf<String, Map<String, Any?>>()
    /** Participants made Plus by a test's own call (EventApiServer's `stand-in/plus`). */
    val plusParticipants = linkedSetOf<Long>()
    val selfies = mutableListOf<MutableMap<String, Any?>>()
    val media = mutableMapOf<String, ByteArray>()
    private var nextId = 900_000L
    fun newId() = ++nextId

    init {
        for (a in accounts) {
            val c = caller("account:${a.id}")
            val seedProfile = a.profileId?.let { profileSeeds[it] } ?: continue
            c.profile = seedProfile.filterKeys { it in PROFILE_KEYS }.toMutableMap()
            seedProfile.objs("event_profiles").forEach { ep ->
                val eventId = ep.long("event_id")!!
                c.eventProfiles[eventId] = ep.obj("event_settings")?.toMutableMap() ?: defaultSettings(emptyMap())
                ep.long("participant")?.let { c.linked[eventId] = it }
            }
            seedProfile.objs("following").forEach { f -> c.following += f.long("event_id")!! to f.long("participant")!! }
            c.favorites += seedProfile.strings("favorites").mapNotNull { it.toLongOrNull() }
        }
    }

    fun caller(key: String) = callers.getOrPut(key) { Caller(key) }
    fun deviceProfileIdentifiers() = callers.values.mapNotNull { it.profile?.get("unique_identifier") as? String }
    fun event(id: Long) = events.firstOrNull { it.id == id }
    fun participant(eventId: Long, id: Long) = participants.firstOrNull { it.event.id == eventId && it.id == id }
    fun participantById(id: Long) = participants.firstOrNull { it.id == id }
    fun timelineById(id: Long) = events.flatMap { it.races }.flatMap { it.timelines }.firstOrNull { it.id == id }

    // ---------------------------------------------------------------- events

    fun eventJson(e: Event, c: Caller, now: OffsetDateTime, details: Boolean): Map<String, Any?> {
        val d = e.data
        val m = linkedMapOf<String, Any?>(
            "id" to e.id, "name" to e.name, "image_url" to d["image_url"], "logo_url" to d["logo_url"],
            "timeline_welcome_image_url" to d["image_url"],
            "timeline_welcome_title" to "Welcome to ${e.name}",
            "timeline_welcome_text" to d["description"],
            "tracking_image_url" to d["image_url"],
            "live_tracking_title" to "Follow ${e.name} live",
            "live_tracking_text" to "Follow participants and see their passings as they happen.",
            "date_from" to e.dateFrom,
            "color_primary" to d["color_primary"], "color_secondary" to d["color_secondary"],
            "color_primary_dark" to d["color_primary_dark"], "color_secondary_dark" to d["color_secondary_dark"],
            "city" to d["city"], "country" to e.country, "latitude" to d["latitude"], "longitude" to d["longitude"],
            "description" to d["description"], "all_sports" to e.sports, "state" to e.state(now),
            "is_favorite" to (e.id in c.favorites),
            "privacy_policy_url" to d["privacy_policy_url"], "terms_conditions_url" to d["terms_conditions_url"],
            "results_url" to d["results_url"],
        )
        // Left out when the seed names none, so the app keeps its default feature list.
        if (d.containsKey("features")) m["features"] = d.strings("features")
        if (details) {
            m["register_url"] = d["register_url"]
            m["website"] = d["website"]
            m["active_runner_count"] = participants.count { it.event === e && it.state(now) == "during" }
            m["application"] = d["application"]
        }
        return m
    }

    /** Events matching the app's filter: a JSON object, or a Base64 form of it or of a search term. */
    fun filterEvents(filterParam: String?, now: OffsetDateTime, c: Caller): List<Event> {
        if (filterParam.isNullOrBlank()) return sorted(events, null, false)
        val text = filterParam.trim().let { raw ->
            if (raw.startsWith("{")) raw else runCatching { String(Base64.getDecoder().decode(raw), Charsets.UTF_8) }.getOrDefault(raw)
        }
        val f: Map<String, Any?> = if (text.trim().startsWith("{")) Json.parseObject(text) else mapOf("query" to text)
        var list = events.toList()
        f.str("query")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { matchesText(it, q) } }
        f.strings("sport").takeIf { it.isNotEmpty() }?.let { s -> list = list.filter { e -> e.sports.any { it in s } } }
        f.strings("country").takeIf { it.isNotEmpty() }?.map { it.lowercase() }?.let { cs -> list = list.filter { it.country in cs } }
        f.strings("date").takeIf { it.size == 2 }?.let { (a, b) ->
            val from = parseDay(a); val to = parseDay(b)
            list = list.filter { e -> (from == null || !e.day.isBefore(from)) && (to == null || !e.day.isAfter(to)) }
        }
        f.str("date_after")?.let { parseDay(it) }?.let { after -> list = list.filter { it.day.isAfter(after) } }
        f.strings("state").takeIf { it.isNotEmpty() }?.let { st ->
            list = list.filter { e -> e.state(now) in st || category(e) in st }
        }
        f.strings("distance").takeIf { it.isNotEmpty() }?.let { ds ->
            val ranges = distanceRanges(ds)
            list = list.filter { e -> e.races.any { r -> ranges.any { (lo, hi) -> r.distance / 1000.0 in lo..hi } } }
        }
        f.obj("radius")?.let { r ->
            val coords = r.strings("coordinates").mapNotNull { it.toDoubleOrNull() }
            val km = r.dbl("distance")
            if (coords.size == 2 && km != null) list = list.filter { e ->
                val lat = e.data.dbl("latitude"); val lon = e.data.dbl("longitude")
                lat != null && lon != null && haversineKm(coords[0], coords[1], lat, lon) <= km
            }
        }
        return sorted(list, f.strings("sort_by").firstOrNull(), f.bool("sort_desc") ?: false)
    }

    fun searchEvents(q: String?): List<Event> =
        sorted(if (q.isNullOrBlank()) events else events.filter { matchesText(it, q) }, null, false)

    private fun matchesText(e: Event, q: String): Boolean {
        val words = q.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hay = listOf(e.name, e.data.str("city"), e.country, e.data.str("description"), e.sports.joinToString(" "))
            .joinToString(" ").lowercase()
        return words.all { it in hay }
    }

    private fun sorted(list: List<Event>, by: String?, desc: Boolean): List<Event> {
        val s = when (by) {
            "name" -> list.sortedBy { it.name.lowercase() }
            else -> list.sortedBy { it.dateFrom }
        }
        return if (desc) s.reversed() else s
    }

    fun category(e: Event) = when {
        e.day == today -> "today"
        e.day.isAfter(today) -> "upcoming"
        else -> "finished"
    }

    fun overview(c: Caller, now: OffsetDateTime): Map<String, Any?> {
        fun cat(name: String) = events.filter { category(it) == name }.let { list ->
            linkedMapOf("category" to name, "count" to list.size,
                "items" to sorted(list, null, name == "finished").take(10).map { eventJson(it, c, now, false) })
        }
        return linkedMapOf(
            "id" to 0,
            "sports" to events.flatMap { it.sports }.groupingBy { it }.eachCount().map { (k, n) -> linkedMapOf("key" to k, "count" to n) },
            "today" to cat("today"), "upcoming" to cat("upcoming"), "finished" to cat("finished"),
            "countries" to countryCounts(events),
        )
    }

    private fun countryCounts(list: List<Event>) = list.mapNotNull { it.country }.groupingBy { it }.eachCount()
        .map { (k, n) -> linkedMapOf("country" to k, "count" to n) }

    fun countries(continent: String?): List<Map<String, Any?>> =
        events.groupBy { continents[it.country] ?: "EU" }
            .filterKeys { continent.isNullOrBlank() || it.equals(continent, ignoreCase = true) }
            .map { (cont, list) -> linkedMapOf("continent" to cont, "countries" to countryCounts(list)) }

    // ---------------------------------------------------------------- races

    fun raceJson(r: Race, now: OffsetDateTime, include: Set<String>): Map<String, Any?> {
        val finishers = participants.filter { it.race === r }
        val results = finishers.mapNotNull { p -> p.result(now, "chiptime")?.let { p to it } }
        fun record(g: String) = results.filter { it.first.data.str("gender") == g }.minOfOrNull { it.second }?.let { clockText(it) }
        val ages = finishers.mapNotNull { it.data.long("age") }
        val m = linkedMapOf<String, Any?>(
            "id" to r.id, "name" to r.data.str("name"), "start" to r.start, "distance" to r.distance,
            "state" to r.state(now), "sport" to r.sport, "start_type" to (r.data.str("start_type") ?: "chiptime"),
            "statistics" to linkedMapOf(
                "total_participants_count" to finishers.size,
                "male_participants_count" to finishers.count { it.data.str("gender") == "male" },
                "female_participants_count" to finishers.count { it.data.str("gender") == "female" },
                "male_record" to record("male"), "female_record" to record("female"),
                "average_age" to (if (ages.isEmpty()) null else ages.average().toInt()),
            ),
            "has_gps_timelines" to r.timelines.any { it.data.bool("is_gps") == true },
            "trigger_type" to (r.data.str("trigger_type") ?: "timeline"),
            "average_speed" to results.map { r.distance / it.second.seconds * 3.6 }.let { if (it.isEmpty()) 0.0 else round1(it.average()) },
        )
        if ("route" in include) m["route"] = routeJson(r)
        if ("timelines" in include) m["timelines"] = r.timelines.map { timelineJson(it) }
        if ("register_url" in include) m["register_url"] = r.data["register_url"] ?: r.event.data["register_url"]
        return m
    }

    private fun routeJson(r: Race): Map<String, Any?>? {
        val coords = r.data["route"] as? List<*> ?: return null
        return linkedMapOf("type" to "FeatureCollection", "features" to listOf(linkedMapOf(
            "type" to "Feature", "id" to "route-${r.id}",
            "geometry" to linkedMapOf("type" to "LineString", "coordinates" to coords),
            "properties" to linkedMapOf("name" to r.data.str("name")))))
    }

    fun timelineJson(t: Timeline): Map<String, Any?> = linkedMapOf(
        "id" to t.id, "name" to t.data.str("name"), "type" to t.type,
        "latitude" to t.data.dbl("latitude"), "longitude" to t.data.dbl("longitude"),
        "path_index" to t.data.long("path_index"), "distance_from_start" to t.distance,
        "is_hidden" to (t.data.bool("is_hidden") ?: false), "should_wait" to (t.data.bool("should_wait") ?: false),
        "is_gps" to (t.data.bool("is_gps") ?: false),
    )

    // ---------------------------------------------------------------- participants

    /** Overall and per-gender places of the finishers, and the live place of the others, in one race. */
    fun places(r: Race, now: OffsetDateTime, timing: String = "chiptime"): Map<Long, Triple<Int?, Int?, Int>> {
        val order = raceOrder(r, now, timing)
        val out = mutableMapOf<Long, Triple<Int?, Int?, Int>>()
        val genderCount = mutableMapOf<String, Int>()
        var overall = 0
        order.forEachIndexed { i, p ->
            val finished = p.result(now, timing) != null
            var o: Int? = null; var g: Int? = null
            // Runners still racing hold their live place; after the race only finishers have one.
            if (finished || r.state(now) != "after") {
                o = ++overall
                val gender = p.data.str("gender") ?: "other"
                g = genderCount.merge(gender, 1, Int::plus)
            }
            out[p.id] = Triple(o, g, i + 1)
        }
        return out
    }

    /** Finishers by time, then those on course by distance covered and time at it. */
    fun raceOrder(r: Race, now: OffsetDateTime, timing: String): List<Participant> {
        val inRace = participants.filter { it.race === r && it.passings(now).isNotEmpty() }
        val (done, onCourse) = inRace.partition { it.result(now, timing) != null }
        return done.sortedBy { it.result(now, timing) } +
            onCourse.sortedWith(compareBy({ -it.passings(now).last().timeline.distance }, { it.passings(now).last().time }))
    }

    fun participantJson(p: Participant, c: Caller, now: OffsetDateTime, withEvent: Boolean = true): Map<String, Any?> {
        val d = p.data
        val place = places(p.race, now)[p.id]
        val last = p.passings(now).lastOrNull()
        val finish = p.finish(now)
        val start = if (p.race.data.str("start_type") == "guntime") p.race.start else p.effectiveStart()
        return linkedMapOf(
            "id" to p.id, "first_name" to d.str("first_name"), "last_name" to d.str("last_name"),
            "chip_code" to d.str("chip_code"), "start_number" to d.str("start_number"),
            // A gun-time race times everyone from the race's start (the gun), a chip-time race from the runner's own.
            "start" to start, "ranking_start" to start, "finish_time" to finish?.time,
            "race_id" to p.race.id, "race_distance" to p.race.distance,
            "race" to raceJson(p.race, now, emptySet()),
            "current_position" to place?.third, "gender" to d.str("gender"), "state" to p.state(now),
            "positions" to linkedMapOf("gender" to place?.second, "overall" to place?.first),
            "speed" to p.speedKmh(now),
            "is_following" to ((p.event.id to p.id) in c.following),
            "is_linked_participant" to (c.linked[p.event.id] == p.id),
            "profile" to linkedMapOf("avatar_url" to d.str("avatar_url"), "is_private" to (d.bool("is_private") ?: false)),
            "event" to if (withEvent) linkedMapOf("id" to p.event.id, "name" to p.event.name) else null,
            "last_passing" to last?.let {
                linkedMapOf("distance_from_start" to it.timeline.distance, "passing_time" to it.time, "delayed_time" to null)
            },
            "paused_at" to p.pausedAt, "gps_enabled" to p.gpsEnabled,
            // A private participant is followed with its PIN code (the follow call checks it).
            "can_be_followed" to (d.bool("is_private") != true || d.str("pincode") != null),
            "tracx_plus" to ((d.bool("tracx_plus") ?: false) || p.id in plusParticipants),
        )
    }

    fun searchParticipants(e: Event, query: String?, raceId: Long?): List<Participant> =
        participants.filter { it.event === e && (raceId == null || it.race.id == raceId) && matches(it, query) }
            .sortedWith(compareBy({ it.data.str("last_name") }, { it.data.str("first_name") }))

    fun matches(p: Participant, query: String?): Boolean {
        if (query.isNullOrBlank()) return true
        val hay = "${p.name} ${p.data.str("start_number")}".lowercase()
        return query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }.all { it in hay }
    }

    /** Splits per sport segment: time and pace at each timing loop after the start. */
    fun splits(p: Participant, now: OffsetDateTime): List<Map<String, Any?>> {
        val passed = p.passings(now).filter { it.timeline.type != "start" }
        var previousEnd: OffsetDateTime? = null
        return passed.groupBy { it.timeline.sport }.map { (sport, list) ->
            val segmentStart = list.first()
            val transition = previousEnd?.let { Duration.between(it, segmentStart.time) }
            previousEnd = list.last().time
            linkedMapOf(
                "sport" to sport,
                "splits" to list.map { pass ->
                    val elapsed = Duration.between(p.effectiveStart(), pass.time)
                    linkedMapOf(
                        "split_name" to pass.timeline.data.str("name"),
                        "pace" to paceMs(elapsed, pass.timeline.distance),
                        "percentage" to pct(pass.timeline.distance, p.race.distance),
                        "passing" to elapsed,
                    )
                },
                "transition" to if (sport == p.race.sport && transition == null) null else transition,
            )
        }
    }

    fun stats(p: Participant, now: OffsetDateTime): List<Map<String, Any?>> =
        p.passings(now).groupBy { it.timeline.sport }.map { (sport, list) ->
            linkedMapOf("sport" to sport, "distance" to (list.last().timeline.distance - list.first().timeline.distance).coerceAtLeast(0.0),
                "start" to list.first().time, "end" to list.last().time)
        }

    fun compareSplits(e: Event, ids: List<Long>, now: OffsetDateTime): Map<String, Any?> = linkedMapOf(
        "data" to ids.mapNotNull { participant(e.id, it) }.map { p ->
            linkedMapOf("participant" to p.id, "splits" to p.race.timelines.filter { it.type != "start" }.map { t ->
                val pass = p.passings(now).firstOrNull { it.timeline === t }
                val elapsed = pass?.let { Duration.between(p.effectiveStart(), it.time) }
                linkedMapOf(
                    "distance" to t.distance.toLong(), "pace" to elapsed?.let { paceMs(it, t.distance).toDouble() },
                    "passing" to elapsed, "percentage" to pct(t.distance, p.race.distance),
                    "speed" to elapsed?.let { if (it.seconds > 0) round1(t.distance / it.seconds * 3.6) else null },
                    "split_name" to t.data.str("name"),
                )
            })
        })

    fun replay(p: Participant, now: OffsetDateTime): List<Map<String, Any?>> = p.passings(now).map { pass ->
        val elapsed = Duration.between(p.effectiveStart(), pass.time)
        linkedMapOf(
            "participant_id" to p.id, "participant_name" to p.name, "participant_avatar_url" to p.data.str("avatar_url"),
            "time_since_start" to elapsed, "timeline_id" to pass.timeline.id,
            "timeline_path_index" to (pass.timeline.data.long("path_index") ?: 0L), "timeline_type" to pass.timeline.type,
            "speed" to if (elapsed.seconds > 0) round1(pass.timeline.distance / elapsed.seconds * 3.6) else 0.0,
        )
    }

    fun lastPassing(p: Participant, c: Caller, now: OffsetDateTime): Map<String, Any?>? {
        val passed = p.passings(now)
        val last = passed.lastOrNull() ?: return null
        val elapsed = Duration.between(p.effectiveStart(), last.time)
        return linkedMapOf(
            "chip_code" to (p.data.str("chip_code") ?: ""), "participant" to participantJson(p, c, now),
            "passing_time" to last.time,
            "speed" to if (elapsed.seconds > 0) round1(last.timeline.distance / elapsed.seconds * 3.6) else 0.0,
            "timeline" to timelineJson(last.timeline), "timeline_name" to last.timeline.data.str("name"),
            "race_id" to p.race.id, "distance_from_start" to last.timeline.distance,
            "lap" to passed.count { it.timeline === last.timeline },
            "delayed_time" to Duration.between(last.time, now).takeIf { last.gps }?.toMillis(),
        )
    }

    // ---------------------------------------------------------------- rankings

    fun rankingResults(r: Race, ranking: Map<String, Any?>, now: OffsetDateTime, query: String?, filters: Map<String, String>): List<Participant> {
        val timing = ranking.str("timing_type") ?: "chiptime"
        var list = raceOrder(r, now, timing)
        // Until the race is over its entrants not yet at a timing loop follow (before the start: the start list).
        if (r.state(now) != "after") list = list + participants.filter { it.race === r && it.passings(now).isEmpty() }
        ranking.str("gender")?.let { g -> list = list.filter { it.data.str("gender") == g } }
        for ((k, v) in filters) {
            if (k in RANKING_FILTER_KEYS) list = list.filter { (it.data.str(k) ?: "").equals(v, ignoreCase = true) }
        }
        return list.filter { matches(it, query) }
    }

    // ---------------------------------------------------------------- profile

    fun defaultSettings(body: Map<String, Any?>): MutableMap<String, Any?> = linkedMapOf(
        "newsletter" to (body.bool("newsletter") ?: false),
        "general_updates" to (body.bool("general_updates") ?: true),
        "live_tracking_updates" to (body.bool("live_tracking_updates") ?: true),
        "role" to body["role"], "start_number" to body["start_number"], "onboarded" to body["onboarded"],
        "gps_enabled" to (body.bool("gps_enabled") ?: false), "first_name" to body["first_name"],
    )

    fun profileJson(c: Caller, eventId: Long?, now: OffsetDateTime): Map<String, Any?> {
        val p = c.profile!!
        val m = linkedMapOf<String, Any?>()
        for (k in PROFILE_KEYS) m[k] = p[k] ?: when (k) {
            "first_name", "last_name" -> ""
            "is_private", "newsletter" -> false
            else -> null
        }
        m["date_of_birth"] = (p["date_of_birth"] as? String)?.let { if (it.length == 10) "${it}T00:00:00Z" else it }
        if (eventId != null) {
            m["event_settings"] = c.eventProfiles[eventId]
            m["participant"] = c.linked[eventId]?.let { participant(eventId, it) }?.let { participantJson(it, c, now) }
            m["following_count"] = c.following.count { it.first == eventId }
            m["followers_count"] = followersOf(c, eventId).size
        } else {
            m["event_settings"] = null
            m["participant"] = null
            m["following_count"] = c.following.size
            m["followers_count"] = events.sumOf { followersOf(c, it.id).size }
        }
        return m
    }

    fun newProfile(c: Caller, body: Map<String, Any?>) {
        c.profile = linkedMapOf<String, Any?>("id" to newId()).also { p ->
            for (k in PROFILE_KEYS) if (k != "id" && body.containsKey(k)) p[k] = body[k]
            body.str("unique_identifier")?.let { p["unique_identifier"] = it }
        }
    }

    fun followersOf(c: Caller, eventId: Long): List<Map<String, Any?>> {
        val mine = c.linked[eventId] ?: return emptyList()
        return followers.filter { it.long("event_id") == eventId && it.long("participant") == mine && it.long("id") !in c.removedFollowers }
            .map { f -> linkedMapOf("id" to f.long("id"), "first_name" to f.str("first_name"), "last_name" to f.str("last_name"),
                "avatar_url" to f.str("avatar_url"), "event_name" to event(eventId)?.name) }
    }

    // ---------------------------------------------------------------- timeline, notifications

    fun articles(e: Event, now: OffsetDateTime) = e.data.objs("articles").map { a ->
        a to now.truncatedTo(ChronoUnit.MINUTES).minusMinutes(((a.dbl("hours_ago") ?: 0.0) * 60).toLong()).withOffsetSameInstant(e.offset)
    }.sortedByDescending { it.second }

    fun articleJson(a: Map<String, Any?>, published: OffsetDateTime): Map<String, Any?> = linkedMapOf(
        "id" to a.long("id"), "type" to (a.str("type") ?: "general"), "image_url" to a.str("image_url"),
        "title" to a.str("title"), "subtitle" to a.str("subtitle"), "contents" to a.str("contents"),
        "btn_text" to a.str("btn_text"), "btn_url" to a.str("btn_url"), "published_from" to published,
        "featured" to (a.str("type") == "featured"), "sponsored" to (a.bool("sponsored") ?: false),
    )

    /** The updates of an event's timeline, newest first, as the ListUpdate adapter reads them ("type"). */
    fun timelineUpdates(e: Event, c: Caller, now: OffsetDateTime): List<Map<String, Any?>> {
        val dated = mutableListOf<Pair<OffsetDateTime, Map<String, Any?>>>()
        for ((a, at) in articles(e, now)) {
            dated += at to if (a.str("type") == "featured" && a.str("image_url") != null)
                linkedMapOf("type" to "featured", "id" to a.long("id"), "image_url" to a.str("image_url"),
                    "title" to a.str("title"), "subtitle" to a.str("subtitle"), "published_from" to at)
            else linkedMapOf("type" to "general", "id" to a.long("id"), "image_url" to a.str("image_url"),
                "title" to a.str("title"), "subtitle" to a.str("subtitle"), "sponsored" to (a.bool("sponsored") ?: false),
                "published_from" to at)
        }
        for (s in selfies.filter { it["event_id"] == e.id && it["caller"] == c.key }) {
            val at = s["published_from"] as OffsetDateTime
            dated += at to linkedMapOf("type" to "selfie", "id" to s["id"], "image_url" to s["image_url"], "editable" to true, "published_from" to at)
        }
        dated += followedActivity(e, c, now)
        val out = dated.sortedByDescending { it.first }.map { it.second }.toMutableList()
        val sponsors = e.data.objs("sponsors")
        // An event's seed names whether its sponsors come as "sponsors" (the default) or "partners" (a header with See all).
        val sponsorsType = e.data.str("sponsors_update_type") ?: "sponsors"
        if (sponsors.isNotEmpty()) out += linkedMapOf("type" to sponsorsType, "sponsors" to sponsors.map { sponsorJson(it) })
        return out
    }

    /** participant_started / participant_finished updates for the participants the caller follows. */
    fun followedActivity(e: Event, c: Caller, now: OffsetDateTime): List<Pair<OffsetDateTime, Map<String, Any?>>> {
        val out = mutableListOf<Pair<OffsetDateTime, Map<String, Any?>>>()
        for ((eventId, pid) in c.following) {
            if (eventId != e.id) continue
            val p = participant(eventId, pid) ?: continue
            val passed = p.passings(now)
            val first = passed.firstOrNull() ?: continue
            val json = participantJson(p, c, now)
            out += first.time to linkedMapOf("type" to "participant_started", "title" to "${p.name} has started", "participant" to json, "published_from" to first.time)
            p.finish(now)?.let { f ->
                out += f.time to linkedMapOf("type" to "participant_finished", "title" to "${p.name} has finished", "participant" to json, "published_from" to f.time)
            }
        }
        return out
    }

    fun sponsorJson(s: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "name" to s.str("name"), "category" to s.str("category"), "image_url" to s.str("image_url"), "url" to s.str("url"))

    fun timelineHeader(e: Event, now: OffsetDateTime): List<Map<String, Any?>> = when (e.state(now)) {
        "before" -> listOf(linkedMapOf("type" to "counter", "title" to "${e.name} starts in", "date" to e.dateFrom))
        else -> {
            val ps = participants.filter { it.event === e }
            listOf(linkedMapOf("type" to "statistics", "title" to e.name, "items" to listOf(
                "${ps.count { it.state(now) == "during" }} on course",
                "${ps.count { it.state(now) == "finished" }} finished",
                "${ps.size} participants")))
        }
    }

    /** Seeded notifications plus one per finish of a followed participant, newest first. */
    fun notifications(e: Event, c: Caller, now: OffsetDateTime): List<Map<String, Any?>> {
        val out = mutableListOf<Pair<OffsetDateTime, MutableMap<String, Any?>>>()
        for (n in e.data.objs("notifications")) {
            val at = now.truncatedTo(ChronoUnit.MINUTES).minusMinutes(((n.dbl("hours_ago") ?: 0.0) * 60).toLong())
            if (at.isAfter(now)) continue
            val m = linkedMapOf<String, Any?>("category" to n.str("category"), "id" to n.long("id"), "image_url" to n.str("image_url"),
                "title" to n.str("title"))
            if (n.str("category") != "official_results") m["message"] = n.str("message")
            if (n.str("category") == "article") m["article_id"] = n.long("article_id")
            out += at to m
        }
        for ((eventId, pid) in c.following) {
            if (eventId != e.id) continue
            val p = participant(eventId, pid) ?: continue
            val f = p.finish(now) ?: continue
            out += f.time to linkedMapOf("category" to "participant_finished", "id" to FINISH_NOTIFICATION_BASE + p.id,
                "title" to "${p.name} finished in ${clockText(p.result(now, "chiptime")!!)}", "participant" to participantJson(p, c, now))
        }
        return out.sortedByDescending { it.first }.map { (at, m) ->
            val id = m.long("id")!!
            val read = id in c.readNotifications || c.readAllBefore[e.id]?.let { !at.isAfter(it) } == true
            m["created_at"] = at
            m["read_at"] = if (read) (c.readAllBefore[e.id]?.takeIf { !at.isAfter(it) } ?: at) else null
            m
        }
    }

    companion object {
        val PROFILE_KEYS = listOf("id", "first_name", "last_name", "date_of_birth", "email", "country", "pincode", "gender",
            "avatar_url", "is_private", "newsletter")
        val RANKING_FILTER_KEYS = setOf("gender", "category", "country", "city", "club")
        const val FINISH_NOTIFICATION_BASE = 5_000_000L

        fun round1(d: Double) = Math.round(d * 10) / 10.0
        fun pct(part: Double, whole: Double) = if (whole <= 0) 0.0 else round1(part / whole * 100)
        fun paceMs(elapsed: Duration, meters: Double): Long = if (meters <= 0) 0L else (elapsed.toMillis() / (meters / 1000.0)).toLong()
        fun clockText(d: Duration) = String.format("%d:%02d:%02d", d.toHours(), d.toMinutesPart(), d.toSecondsPart())
        fun parseDay(s: String): LocalDate? = runCatching {
            if (s.length == 10) LocalDate.parse(s) else Json.parseDate(s).withOffsetSameInstant(ZoneOffset.UTC).toLocalDate()
        }.getOrNull()

        fun distanceRanges(values: List<String>): List<Pair<Double, Double>> {
            val nums = values.mapNotNull { it.toDoubleOrNull() }
            if (nums.size == values.size && nums.size == 2) return listOf(nums[0] to nums[1])
            return values.mapNotNull { v ->
                val parts = v.split('-').mapNotNull { it.trim().trimEnd('k', 'K').toDoubleOrNull() }
                when (parts.size) { 1 -> parts[0] * 0.9 to parts[0] * 1.1; 2 -> parts[0] to parts[1]; else -> null }
            }
        }

        fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1); val dLon = Math.toRadians(lon2 - lon1)
            val a = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
            return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        }
    }
}
