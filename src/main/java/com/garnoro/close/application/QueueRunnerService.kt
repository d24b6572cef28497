package com.garnoro.close.application

import kotlinx.coroutines.Dispatchers
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.paging.DispatchLambda
import com.garvizo.close.channel.sdk.CloseChannelController
import app.di3.AppComponent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.L
import app.chat5.ChatSyncCoordinator
import app.chat5.PurgeStaleShows
import app.queue.QueueRunnerTask
import java.util.Timer

/**
 * Android service that starts the queue loop once per process and keeps it alive with
 * START_STICKY.
 */
class QueueRunnerService() : Service() {
    var timer: Timer? = null
    var timerTask: QueueRunnerTask? = null
    lateinit var queueService: ChatSyncCoordinator

    companion object {
        private const val TAG = "QueueRunnerService"
        @Volatile
        var isRunning = false
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Cleared so the next start command relaunches the loop; the loop launched in GlobalScope
        // is not cancelled here.
        isRunning = false
        L.o(TAG, "onDestroy - Queue Service")
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Guards against launching a second queue loop on repeated start commands.
        if (!isRunning) {
            isRunning = true

            CloseChannelController.getInstance(application)

            val controller = CloseChannelController.graph as AppComponent
            val queueService = controller.channelSender.get() as ChatSyncCoordinator
            this.queueService = queueService

            // the queue loop runs in the background and reports back to this service
            val onQueueEvent = DispatchLambda(7, this)
            // GlobalScope ties the loop to the process rather than to this service instance.
            GlobalScope.launch(Dispatchers.IO) { PurgeStaleShows(queueService, onQueueEvent)() }
        }
        return START_STICKY
    }
}
