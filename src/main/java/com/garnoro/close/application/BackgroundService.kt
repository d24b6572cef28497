package com.garnoro.close.application

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.garvizo.close.channel.sdk.CloseChannelController
import app.di3.AppComponent
import io.socket.client.IO
import io.socket.client.Socket
import logging.L
import app.chat5.ChatConnectionListener
import app.chat5.ChatOpenListener
import app.chat5.ChatSocketState
import app.chat5.SocketErrorListener
import auth.CloseChannelSdk
import task.BackgroundTask
import java.util.Timer

/**
 * Android service that runs a one-second repeating task and holds a socket connection; it returns
 * no binder, so it is started, never bound.
 */
class BackgroundService : Service() {
    var timer: Timer? = null
    var timerTask: BackgroundTask? = null
    lateinit var socketService: ChatSocketState

    companion object {
        private const val TAG = "BackgroundService"
        /**
         * Shared across instances so repeated start commands do not create a second timer or
         * socket while one is live.
         */
        @Volatile
        var isRunning = false
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Cleared first so a start command arriving during teardown builds fresh state instead of
        // being ignored.
        isRunning = false
        L.o(TAG, "onDestroy - Background Service")

        timerTask?.let {
            it.cancel()
            timerTask = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }

        // The socket service is only assigned inside the first start command, so a destroy before
        // that must not touch it.
        if (::socketService.isInitialized) {
            socketService.socket?.disconnect()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Every start command after the first still returns START_STICKY but skips setup, leaving
        // one timer and one socket.
        if (!isRunning) {
            isRunning = true

            // Called for its side effect of making the controller graph available before it is
            // read on the next line.
            CloseChannelController.getInstance(application)

            val controller = CloseChannelController.graph as AppComponent

            val socketService = controller.chatFactory.get() as ChatSocketState
            this.socketService = socketService

            timer = Timer()
            val timerTask = BackgroundTask(this)
            this.timerTask = timerTask
            // First run is immediate (delay 0), then every 1000 ms on the timer's own thread.
            timer?.schedule(timerTask, 0, 1000)

            try {
                val base_url = socketService.closeChannelConfig.socket_base_url
                // Restricted to the websocket transport, with the session token sent in the
                // handshake auth map.
                val socket1 = IO.socket(base_url, IO.Options().apply {
                    transports = arrayOf("websocket")
                    auth = hashMapOf("token" to CloseChannelSdk.token)
                })
                // Stored on the shared socket service before listeners are attached, so handlers
                // and later disconnect reach the same socket.
                socketService.socket = socket1
                socket1.on(Socket.EVENT_CONNECT, ChatConnectionListener(socketService, 0))
                socketService.socket?.on(Socket.EVENT_DISCONNECT, ChatConnectionListener(socketService, 1))
                socketService.socket?.on(Socket.EVENT_CONNECT_ERROR, SocketErrorListener(0))
                socketService.socket?.on("exception", SocketErrorListener(1))
                socketService.socket?.on("chat_message", ChatOpenListener(socketService, this))

                // Connect comes last so no event can fire before its listener is registered.
                socketService.socket?.connect()
            } catch (e: Exception) {
                // A failed socket setup is only logged; isRunning stays true and the timer keeps
                // running.
                L.e(TAG, "BackgroundService socket exception")
            }
        }
        return START_STICKY
    }
}
