package app.chat5

import io.socket.emitter.Emitter

/**
 * Mode 0 is used for the connect event and any other mode for disconnect, so one class serves both
 * listeners.
 */
class ChatConnectionListener constructor(private val owner: ChatSocketState, private val mode: Int) : Emitter.Listener {
    override fun call(vararg args: Any?)
    {
        // Mode 0 marks the socket as connected, any other mode as disconnected
        when (mode) {
            0 -> owner.connectionState.postValue(true)
            else -> owner.connectionState.postValue(false)
        }
    }
}
