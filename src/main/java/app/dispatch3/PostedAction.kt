package app.dispatch3

import app.chat.countdown.ChatCountdownController

/**
 * A Runnable posted to a Handler; [kind] picks the work. The one kind posted (1, by
 * HandlerTimerTask each second) refreshes the chat's countdowns on the handler's thread.
 */
class PostedAction(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as ChatCountdownController).updateCountdowns()
    }
}
