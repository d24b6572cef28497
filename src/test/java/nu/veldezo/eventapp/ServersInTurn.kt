package nu.veldezo.eventapp

import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket

/**
 * [AppHost.startServers], waiting its turn: the chat stand-in listens on a fixed port (8491), so a
 * test JVM started beside another one (parallel builds on one machine) waits until that port is free.
 */
object ServersInTurn {
    private const val CHAT_PORT = 8491

    fun startServers(): () -> Unit {
        repeat(900) {
            if (portFree()) {
                try {
                    return AppHost.startServers()
                } catch (e: BindException) {
                    // taken between the check and the start: wait for the next turn
                }
            }
            Thread.sleep(1000)
        }
        return AppHost.startServers()
    }

    /**
     * Launches the app as an install that used it before: anonymous (its `unique_identifier`, the
     * bearer value the app sends before sign-in) with [eventId] chosen (`selected_event_id`).
     */
    fun launchReturning(eventId: Long): nu.veldezo.event_core.feature.main.MainActivity {
        app.settings2.AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "install-test").commit()
        app.settings2.AppPreferences.setSelectedEventId(eventId)
        return AppHost.launch().get() as nu.veldezo.event_core.feature.main.MainActivity
    }

    private fun portFree(): Boolean = try {
        ServerSocket(CHAT_PORT, 1, InetAddress.getByName("127.0.0.1")).use { true }
    } catch (e: BindException) {
        false
    }
}
