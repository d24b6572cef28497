package nu.veldezo.event_core.feature.timeline

import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The app opens the chosen event on its timeline, fed by GET events/{id}/timeline. */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val stopServers = AppHost.startServers()
        try {
            // Event 105's timeline has 11 updates: the stand-in's first page holds 10 and a next link.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "105").commit()
            val activity = AppHost.launchReturning(105)
            AppHost.settleUntil { "Thank you, Eldoret" in EventHost.allTexts(activity) }
            // The user scrolls down the list until its last row, which loads page 2, shows the oldest update.
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(nu.veldezo.event_core.R.id.timelineList)
            for (round in 1..30) {
                if ("Registration is open" in EventHost.allTexts(activity)) break
                list.scrollBy(0, 400)
                AppHost.settle(3)
            }
            assertTrue(EventHost.allTexts(activity).toString(), "Registration is open" in EventHost.allTexts(activity))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    private fun nodes(view: android.view.View): List<SemanticsNode> = when (view) {
        is RootForTest -> flatten(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** A finger on the screen at [node]'s centre: the touch reaches whatever view lies on top there. */
    private fun touch(activity: android.app.Activity, node: SemanticsNode) {
        val centre = node.boundsInWindow.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
            AppHost.settle(2)
        }
    }

    /** The timeline's top bar shows the event's name, and a finger on the bell beside it opens the inbox. */
    @Test
    fun theTopBarShowsTheEventAndItsBellOpensTheInbox() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            fun titleAt(all: List<SemanticsNode>) = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Harbour City Marathon" } }
            AppHost.settleUntil { titleAt(nodes(activity.window.decorView)) >= 0 }
            val all = nodes(activity.window.decorView)
            val title = all[titleAt(all)].boundsInWindow
            assertTrue(title.toString(), title.width > 0 && title.height > 0 && title.top >= 0)
            // The bell is the first button after the event's name.
            val bell = all.drop(titleAt(all) + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            touch(activity, bell)
            AppHost.settleUntil { EventHost.navController(activity).currentDestination?.id == nu.veldezo.event_core.R.id.notificationsFragment }
            assertEquals(nu.veldezo.event_core.R.id.notificationsFragment, EventHost.navController(activity).currentDestination?.id)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    @Test
    fun theEventOpensOnItsTimeline() {
        val stopServers = AppHost.startServers()
        try {
            // A returning install that has already seen the event's welcome overlay.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            assertEquals(MainActivity::class.java, activity.javaClass)
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { "Recover with our partner" in it } && t.any { "Course map" in it } } }
            // The timeline is the start destination.
            assertEquals(nu.veldezo.event_core.R.id.timeline, nav.graph.startDestinationId)
            nav.getBackStackEntry(nu.veldezo.event_core.R.id.timeline)
            val texts = EventHost.allTexts(activity)
            // The newest seeded update of the event (GET events/{id}/timeline) and its first
            // shortcut in the info header (GET events/{id}/widgets).
            assertTrue(texts.toString(), texts.any { "Recover with our partner" in it })
            assertTrue(texts.toString(), texts.any { "Course map" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /** Coastal Night Run (104) starts in about 60 days: its header counts down in days, hours, minutes and seconds, side by side, each over its word. */
    @Test
    fun theCountdownShowsEachPartWithItsWord() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "104").commit()
            val activity = AppHost.launchReturning(104)
            AppHost.settleUntil { "Coastal Night Run starts in" in EventHost.allTexts(activity) }
            val root = activity.window.decorView
            val words = listOf("days", "hours", "minutes", "seconds")
            val numbers = listOf(nu.veldezo.event_core.R.id.counterDays, nu.veldezo.event_core.R.id.counterHours, nu.veldezo.event_core.R.id.counterMinutes, nu.veldezo.event_core.R.id.counterSeconds)
                .map { activity.findViewById<android.widget.TextView>(it) }
            fun box(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
            assertTrue(numbers.joinToString { it.text.toString() }, numbers.all { it.isShown && it.text.matches(Regex("\\d+")) })
            assertTrue(numbers.drop(1).joinToString { it.text.toString() }, numbers.drop(1).all { it.text.length == 2 })
            for (i in words.indices) {
                val number = box(numbers[i])
                val word = box(AppHost.textView(root, words[i]) ?: throw AssertionError("no \"${words[i]}\" in ${AppHost.texts(root)}"))
                // The word stands under its number, and each number stands apart, right of the one before.
                assertTrue("${words[i]} $word under $number", word.top >= number.bottom && word.centerX() in number.left..number.right)
                if (i > 0) assertTrue("$number after ${box(numbers[i - 1])}", number.left >= box(numbers[i - 1]).right)
            }
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
