package app.replay

import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import app.event.model.ParticipantPassings
import app.flow.SportsDataMapper
import com.squareup.moshi.JsonDataException
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.model.TimingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rankings rules: a ranking's status, who a compare lists and in which order, the replay's clock. */
@RunWith(RobolectricTestRunner::class)
class RankingRulesTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private val appMoshi = AppHost.appMoshi()

    private val start = ZonedDateTime.parse("2026-04-12T09:00:00+02:00")
    private val race = Race(
        id = 3, name = "10K", start = start, distance = 10000.0, state = RaceState.AFTER, sport = Sport.RUNNING,
        startType = RaceStartType.CHIPTIME, route = null,
    )

    private fun passing(participantId: Long, seconds: Double) = ReplayPassing(
        participantId, "Runner $participantId", null, Duration.ofMillis((seconds * 1000).toLong()), 1, 0,
        TimingLoopType.SPLIT, 3.0,
    )

    private fun <T> map(kind: Int, value: Any?): T = runBlocking {
        var out: Any? = null
        SportsDataMapper(FlowCollector { out = it }, kind).emit(value)
        @Suppress("UNCHECKED_CAST")
        out as T
    }

    /**
     * The ranking header says official/unofficial from the server's label, a label the app does not know reads as
     * unofficial (never shown as official), and a ranking without a status is refused.
     */
    @Test
    fun rankingStatusComesFromItsLabelAndIsRequired() {
        val adapter = appMoshi.adapter(Ranking::class.java)
        val ranking = adapter.fromJson(
            """{"id":5,"name":"Overall","race_id":3,"status":"unofficial","timing_type":"guntime"}"""
        )!!
        assertEquals(RankingStatus.UNOFFICIAL, ranking.status)
        assertEquals(TimingType.GUNTIME, ranking.timingType)
        assertFalse(ranking.filterable)
        assertEquals(RankingStatus.OFFICIAL,
            adapter.fromJson("""{"id":5,"name":"O","race_id":3,"status":"official","timing_type":"chiptime"}""")!!.status)

        assertEquals(RankingStatus.UNOFFICIAL,
            adapter.fromJson("""{"id":5,"name":"O","race_id":3,"status":"provisional","timing_type":"chiptime"}""")!!.status)

        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":5,"name":"Overall","race_id":3,"timing_type":"chiptime"}""")
        }
    }

    /** Compare lists only participants who finished, by full name; those still racing are left out. */
    @Test
    fun compareListsOnlyFinishersByName() {
        fun participant(id: Long, first: String, last: String, finished: Boolean) = Participant(
            id = id, firstName = first, lastName = last, chipCode = null, startNumber = "$id", start = start,
            rankingStart = null, finishTime = if (finished) start.plusMinutes(50) else null, raceId = 3,
            raceDistance = 10000.0, currentPosition = 1, gender = null,
            state = if (finished) ParticipantState.FINISHED else ParticipantState.DURING, positions = Positions(),
            speed = 3.0, isFollowing = true, isLinkedParticipant = false, profile = null, event = null, race = race,
            lastPassing = null, pausedAt = null, gpsEnabled = null, canBeFollowed = true,
        )
        val listed: List<Participant> = map(3, listOf(
            participant(1, "Zoe", "Aalders", true),
            participant(2, "Bob", "Baker", false),
            participant(3, "Ann", "Cole", true),
        ))
        assertEquals(listOf("Ann Cole", "Zoe Aalders"), listed.map { it.getFullName() })
    }

    /** The replay runs to the latest passing of anyone, a part second rounded up; with no passings it lasts 1 s. */
    @Test
    fun replayLengthIsTheLatestPassingRoundedUpToWholeSeconds() {
        val length: Long = map(6, listOf(
            ParticipantPassings(1, listOf(passing(1, 10.0), passing(1, 75.2))),
            ParticipantPassings(2, listOf(passing(2, 75.0))),
        ))
        assertEquals(76L, length)
        assertEquals(75L, map<Long>(6, listOf(ParticipantPassings(2, listOf(passing(2, 75.0))))))
        assertEquals(1L, map<Long>(6, emptyList<ParticipantPassings>()))
    }

    /**
     * At a playback time each participant shows at their last passing up to that time, whatever order the
     * passings came in; one who has not passed anything yet is not drawn; the race distance scales the track.
     */
    @Test
    fun replayShowsEachParticipantsLastPassingUpToThePlaybackTime() = runBlocking {
        val passings = listOf(
            ParticipantPassings(1, listOf(passing(1, 30.0), passing(1, 10.0), passing(1, 50.0))),
            ParticipantPassings(2, listOf(passing(2, 40.0))),
            ParticipantPassings(3, listOf(passing(3, 35.0))),
        )
        val (shown, distance) = loadReplayPassings(passings, Duration.ofSeconds(35), race)
        assertEquals(listOf(1L to 30_000L, 3L to 35_000L), shown.map { it.participantId to it.timeSinceStart.toMillis() })
        assertEquals(10000.0, distance, 0.0)
        assertEquals(1.0, loadReplayPassings(passings, Duration.ZERO, null).second, 0.0)
    }
}
