/*
 * Base fragment that tracks whether it is actually on screen and reacts to changes. While resumed,
 * a background thread polls visibility every 100 ms and reports each change through
 * onFragmentVisible or onFragmentHidden. Becoming visible stops the channel controller's
 * transition timer and starts two services, delayed when the process is not yet resumed. Becoming
 * hidden cancels that delayed start and restarts the timer.
 */
package ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.EventTracker

import com.garnoro.close.application.BackgroundService
import com.garnoro.close.application.QueueRunnerService
import com.garvizo.close.channel.sdk.CloseChannelController

abstract class CloseBaseFragment : Fragment() {


    companion object {

        private const val TAG = "CloseFragment"

        /**
         * These intents live in the companion, so all instances of every subclass share them. Each
         * is built once from the context of whichever fragment first starts its service.
         */
        private var mQueueRunnerServiceIntent: Intent? = null
        private var mBackgroundServiceIntent: Intent? = null

        /**
         * Delay before starting the background services when the app is not yet resumed.
         */
        private const val START_SERVICES_DELAY_MILLIS = 300L

        /**
         * Interval between two visibility checks of the polling thread.
         */
        private const val VISIBILITY_POLLING_FOR_INTERVAL_TIME_MS = 100L
    }

    /**
     * Null means not yet computed. Going from null to true calls onFragmentVisible, from null to
     * false calls nothing, and from true to false calls onFragmentHidden.
     */
    internal var latestIsFragmentVisible: Boolean? = null
    internal lateinit var tracker: EventTracker
    private var visibilityThread: Thread? = null
    /**
     * Takes the looper of the thread that constructs the fragment. onFragmentHidden clears its
     * pending posts.
     */
    private val handler = Handler()

    internal open val handleFailure: (error: Throwable?) -> Unit = {}

    open fun onBackPressed(): Boolean {
        return false
    }
    /**
     * Reports a change in the visibility of this fragment to [onFragmentVisible] or [onFragmentHidden].
     */
    fun updateFragmentVisibility() {
        // The fragment counts as visible only when it is added, visible and resumed at the same
        // time.
        val isFragmentVisible = isAdded && isVisible && isResumed
        if (latestIsFragmentVisible != isFragmentVisible) {
            val oldFragmentVisibility = latestIsFragmentVisible
            latestIsFragmentVisible = isFragmentVisible

            if (isFragmentVisible) {
                onFragmentVisible()
            } else if (oldFragmentVisibility != null) {
                onFragmentHidden()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker = EventTracker(requireActivity())
    }

    open fun onFragmentVisible() {
        CloseChannelController.getInstance(requireActivity().application).stopFragmentTransitionTimer()

        // On API 26 and later, when the process is not resumed, the start is retried once after
        // 300 ms without checking the state again. A hide before then cancels it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Services are only started right away while the app is in the foreground
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                startBackgroundServices()
            }
            else {
                handler.postDelayed({
                    startBackgroundServices()
                }, START_SERVICES_DELAY_MILLIS)
            }
        } else {
            startBackgroundServices()
        }
    }
    /**
     * The isRunning checks keep a running service from being started again. While detached,
     * context is null, so nothing starts. Any exception ends the whole attempt, so a failure on
     * the first service also skips the second.
     */
    fun startBackgroundServices() {
        try {
            if (!QueueRunnerService.isRunning) {
                if (mQueueRunnerServiceIntent == null)
                    mQueueRunnerServiceIntent = Intent(context, QueueRunnerService::class.java)
                context?.startService(mQueueRunnerServiceIntent)
            }
            if (!BackgroundService.isRunning) {
                if (mBackgroundServiceIntent == null)
                    mBackgroundServiceIntent = Intent(context, BackgroundService::class.java)
                context?.startService(mBackgroundServiceIntent)

            }

        } catch (ex: Exception) {
        }
    }
    /**
     * Called when the fragment stops being visible.
     */
    open fun onFragmentHidden() {
        handler.removeCallbacksAndMessages(null)
        CloseChannelController.getInstance(requireActivity().application).startFragmentTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        // isResumed is already false here, so a fragment that was visible reports hidden before
        // the poller is stopped.
        updateFragmentVisibility()
        visibilityThread?.interrupt()
    }

    override fun onResume() {
        super.onResume()
        // A new poller is created on every resume. Its visibility callbacks run on this thread,
        // not the main thread.
        visibilityThread = Thread {
            while (!Thread.currentThread().isInterrupted) {
                updateFragmentVisibility()
                try {
                    Thread.sleep(VISIBILITY_POLLING_FOR_INTERVAL_TIME_MS)
                } catch (e: InterruptedException) {
                    // Restoring the interrupt flag lets the loop condition end the thread after an
                    // interrupted sleep.
                    Thread.currentThread().interrupt()
                }
            }
        }
        visibilityThread!!.start()
    }

    /**
     * A helper function to establish lifecycle state observations on our view model from our fragments.
     */
    fun subscribeUi(viewModel: CloseBaseViewModel) {
        with (viewModel) {
            // Each event is a lambda that runs when it is delivered, observed against this
            // fragment's lifecycle.
            events.observe(this@CloseBaseFragment,
                Observer { event: () -> Unit -> event.let { it() } }
            )
        }
    }

}
