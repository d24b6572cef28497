package nu.veldezo.event_core.feature.notifications

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The notifications inbox opened from the timeline's bell shows the event's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** The first icon button after the text [title] in the top bar (the bell follows the event's name). */
    private fun buttonAfter(view: View, title: String): SemanticsNode? = composeRoots(view).firstNotNullOfOrNull { root ->
        val nodes = flatten(root.semanticsOwner.unmergedRootSemanticsNode)
        val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        if (at < 0) null else nodes.drop(at + 1).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == Role.Button
        }
    }

    @Test
    fun theInboxShowsTheEventsNotifications() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            // The event the install chose before is loaded again first (the timeline's event).
            for (round in 1..10) if (event.ActiveEventHolder.hasActiveEvent()) break else AppHost.settle()
            // The user taps the bell in the timeline's top bar.
            AppHost.settleUntil { buttonAfter(activity.window.decorView, "Harbour City Marathon") != null }
            buttonAfter(activity.window.decorView, "Harbour City Marathon")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The list is debounced by 200 ms on the main looper's clock: it moves on while the load comes back.
            for (round in 1..10) {
                AppHost.settle()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                if ("Race day tomorrow" in EventHost.allTexts(activity)) break
            }
            assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Race day tomorrow", "Record field on the start line")))
            assertTrue(texts.toString(), "Swim start moved 10 minutes" !in texts)
            // Opening the inbox marks the event's notifications read (POST read-all): reloaded, no row shows its unread dot.
            fun unreadDots() = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).let { list ->
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.indicator) }.count { it.isShown }
            }
            for (round in 1..10) {
                AppHost.settle()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                if (unreadDots() == 0 && "Race day tomorrow" in EventHost.allTexts(activity)) break
            }
            assertEquals(0, unreadDots())
            // The official-results row's button says what it does, in words a user can read; tapped, it opens the ranking.
            AppHost.settleUntil { AppHost.textView(activity.window.decorView, "View results") != null }
            val results = AppHost.clickableWith(activity.window.decorView, "View results")
            assertTrue("${results.width}x${results.height}", results.width > 0 && results.height > 0)
            TouchHost.scrollTo(results)
            TouchHost.tap(results)
            AppHost.settleUntil { activity.navController.currentDestination?.id == R.id.ranking_list }
            assertEquals(R.id.ranking_list, activity.navController.currentDestination?.id)
            activity.finish()
            AppHost.settle()

            // Event 104 has no notifications: its inbox shows the empty-state card.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101;104").commit()
            val empty = AppHost.launchReturning(104)
            AppHost.settleUntil { buttonAfter(empty.window.decorView, "Coastal Night Run") != null }
            buttonAfter(empty.window.decorView, "Coastal Night Run")!!.config[SemanticsActions.OnClick].action!!.invoke()
            for (round in 1..10) {
                AppHost.settle()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                if ("You have no notifications yet." in EventHost.allTexts(empty)) break
            }
            assertTrue(EventHost.allTexts(empty).toString(), "You have no notifications yet." in EventHost.allTexts(empty))
            empty.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
