/*
 * On every navigation change, sends a screen_view analytics event that carries the destination
 * label and the active event's id and name. It then adjusts the bottom-bar views and launches the
 * newsletter prompt coroutine in the main view model's scope. Bottom-bar views are only changed
 * for destinations whose navigator is not a dialog, so opening a dialog leaves the bar as the
 * screen underneath set it. The live tracking and route features decide how the first container is
 * refreshed.
 */
package app.main

import analytics.EventProperties
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import event.ActiveEventHolder
import analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.global.Feature

/**
 * Reports navigation destination changes and updates the bottom bar of [MainActivity].
 */
public class DestinationChangeListener(
    private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val a = activity
        val f = a.mainViewModel
        val s = destination.label.toString()
        val r = f.analyticsTracker
        val eventId = ActiveEventHolder.getEventId()
        // -1 means that no event is selected
        val l = if (eventId == -1L) null else eventId
        // A missing event (-1) and an empty name both become null in the property map, so id 42 is
        // sent as "42" but -1 is sent as null.
        val s1 = l?.toString()
        val eventName = ActiveEventHolder.getEventName()
        val s3 = if (eventName.length <= 0) null else eventName
        val map = mapOf("screen_class" to s, "event_id" to s1, "event_name" to s3)
        val analyticsEvent = AnalyticsEvent("screen_view", EventProperties(map))
        r.sender.track(analyticsEvent)
        if (destination.navigatorName != "dialog") {
            val c2 = a.binding.bottomNavigation
            // Only top-level menu destinations show the bottom navigation, and any other screen
            // hides it with GONE.
            if (a.topLevelMenuIds.contains(destination.id)) {
                val outerBottomNavigationScreen = View.VISIBLE
                c2.visibility = outerBottomNavigationScreen
            } else {
                val innerBottomNavigationScreen = View.GONE
                c2.visibility = innerBottomNavigationScreen
            }
            val liveTracking = Feature.LIVE_TRACKING
            val mainViewSupplier = MainViewSupplier(0, a)
            // With live tracking enabled, the type 0 supplier sets the first container's
            // visibility. Otherwise, if route is enabled, the same is done inline. With both
            // features off, the container is left as it is.
            liveTracking.applyIfEnabled { mainViewSupplier() }
            if (!liveTracking.isEnabled() && Feature.ROUTE.isEnabled()) {
                val c1 = a.binding.firstContainer
                // 8 is View.GONE and 0 is View.VISIBLE, so the container shows only once the
                // bottom bar is ready.
                val isBottomBarReady = if (!a.isBottomBarReady) 8 else 0
                c1.visibility = isBottomBarReady
            }
        }
        val f2 = a.mainViewModel
        // Runs on every destination change, dialogs included.
        f2.viewModelScope.launch { newsletterPromptCoroutine(f2) }
    }
}
