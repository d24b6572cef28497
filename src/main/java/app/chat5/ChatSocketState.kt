/*
 * Holds what the socket listeners share: the socket, a volatile chat-open flag and
 * connection-state LiveData.
 */
package app.chat5

import com.garvizo.close.channel.sdk.CloseChannelConfig

class ChatSocketState constructor(val closeChannelConfig: CloseChannelConfig) {

    var socket: io.socket.client.Socket? = null
    @Volatile var chatOpen: Boolean = false
    val connectionState = androidx.lifecycle.MutableLiveData<Boolean>()

}
