package app.main

import nu.veldezo.event_core.feature.main.MainActivity

/** The resumed [MainActivity]: set in its onResume, cleared in its onPause; null otherwise. */
object CursorUtil {
    @JvmStatic
    var currentActivity: MainActivity? = null
}
