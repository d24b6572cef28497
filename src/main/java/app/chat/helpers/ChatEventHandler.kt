/*
 * Routes each incoming value by `type`. Type 0 passes it to the fragment as a location permission
 * state. Any other type treats it as the socket's connected flag, and acts only while the remote
 * config flag is on: on a change from a stored false to true, it resets the chat message service's
 * fetch fields, then stores the new flag. It always returns Unit, so callers get no result from
 * it.
 */
package app.chat.helpers

import app.chat.ChatViewModel
import events.ChatCallTrigger
import locationstate.LocationPermissionState
import com.garnoro.close.ui.chat.ChatFragment

class ChatEventHandler(val chatFragment: ChatFragment, val chatPresenter: ChatViewModel, val type: Int) : (Any?) -> Any? {

    // type 0 = location permission state update; otherwise the socket connected state
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> { val state: LocationPermissionState = value as LocationPermissionState; chatFragment.updateLocationPermissionState(state, chatPresenter) }
            else -> { val connected: Boolean = value as Boolean
                if (chatFragment.remoteConfig.isEnabled("retrieveChatMessagesOnSocketEventAndroid")) {
                    // This needs a stored false from an earlier event, so the very first true seen
                    // does not count as a reconnect.
                    if (chatFragment.lastIsSocketConnectedState == false) {
                        // Refresh the chat messages for the current chat when the socket gets connected after being disconnected
                        if (connected) {
                            val chatMessageService = chatPresenter.chatMessageService
                            // Only the service's fields change here: lastFetchTime goes to 0, the
                            // trigger becomes SOCKET_CONNECTION and isSyncing is cleared.
                            chatMessageService.lastFetchTime = 0L
                            chatMessageService.connectionState = ChatCallTrigger.SOCKET_CONNECTION
                            chatMessageService.isSyncing = false
                        }
                    }
                    // This is stored for false values too, so that a later true can be seen as a
                    // reconnect. With the config flag off, nothing is stored.
                    chatFragment.lastIsSocketConnectedState = connected } }
        }
        return Unit
    }
}
