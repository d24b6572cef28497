package chatfragment

import com.garnoro.close.ui.chat.ChatFragment

/**
 * Polls the open chat's messages while the chat screen is visible: every 100 ms it asks the view
 * model to fetch them (the view model itself keeps to the poll interval). It stops when
 * interrupted.
 */
class ChatPollerThread(
    private val initialDelayMillis: Long,
    private val chatFragment: ChatFragment
) : Thread() {

    override fun run() {
        try {
            sleep(initialDelayMillis)
            while (!isInterrupted) {
                chatFragment.viewModel?.scheduleChatMessagesFetch()
                sleep(100L)
            }
        } catch (e: InterruptedException) {
            // Interrupted when the chat is hidden; the thread ends.
        }
    }
}
