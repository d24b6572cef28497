package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import app.flow.SportsDataMapper
import app.nav.ShortcutDetailBottomSheetAction
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The event-content rules: what a timeline update becomes, which rows feed the sponsor strip, where a shortcut leads. */
@RunWith(RobolectricTestRunner::class)
class EventContentRulesTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private val appMoshi = AppHost.appMoshi()

    private val updates: JsonAdapter<List<ListUpdate?>> = appMoshi
        .adapter(Types.newParameterizedType(List::class.java, ListUpdate::class.java))

    /**
     * Each timeline update is typed by its "type" label: sponsors and partners (same shape) stay apart, and a
     * type the app does not know becomes null instead of failing the whole timeline.
     */
    @Test
    fun timelineUpdatesAreTypedByTheirLabelAndUnknownOnesAreSkipped() {
        val parsed = updates.fromJson(
            """[{"type":"partners","sponsors":[]},{"type":"sponsors","sponsors":[{"image_url":"s.png","name":"Acme"}]},
               {"type":"newsletter","title":"Stay tuned","description":null},{"type":"poll","question":"?"}]"""
        )!!
        assertEquals(ListUpdate.Partners(emptyList()), parsed[0])
        assertEquals(ListUpdate.Sponsors(listOf(Sponsor("Acme", null, "s.png", null))), parsed[1])
        assertEquals(ListUpdate.Newsletter("Stay tuned", null), parsed[2])
        assertNull(parsed[3])
    }

    /** The sponsor strip shows only the "sponsors" updates, in timeline order; partners and the rest are left out. */
    @Test
    fun sponsorStripTakesOnlyTheSponsorsUpdates() {
        val first = ListUpdate.Sponsors(listOf(Sponsor("Acme", "gold", "a.png", null)))
        val second = ListUpdate.Sponsors(listOf(Sponsor("Bolt", "silver", "b.png", null)))
        val timeline = Timeline(
            updates = listOf(first, ListUpdate.Partners(emptyList()), ListUpdate.Newsletter("N", null), second)
        )
        assertEquals(listOf(first, second), map(timeline))
        assertEquals(emptyList<Any>(), map(null))
    }

    /** Shortcuts open by their type: custom ones their own detail sheet, the known types their screen, others nothing. */
    @Test
    fun shortcutsOpenTheScreenOfTheirType() {
        fun shortcut(type: String) = ListShortcut(id = 41, icon = null, type = type, title = "T", subtitle = null, url = null)
        assertEquals(ShortcutDetailBottomSheetAction(41), shortcut("custom").toNavDirections())
        assertEquals(ActionOnlyNavDirections(R.id.action_global_selfie), shortcut("selfie").toNavDirections())
        assertEquals(ActionOnlyNavDirections(R.id.action_global_programBottomSheetFragment), shortcut("program").toNavDirections())
        assertEquals(ActionOnlyNavDirections(R.id.action_global_contactBottomSheetFragment), shortcut("contact").toNavDirections())
        assertNull(shortcut("Custom").toNavDirections())
        assertNull(shortcut("weather").toNavDirections())
    }

    private fun map(timeline: Timeline?): Any? = runBlocking {
        var out: Any? = null
        SportsDataMapper(FlowCollector { out = it }, 2).emit(timeline)
        out
    }
}
