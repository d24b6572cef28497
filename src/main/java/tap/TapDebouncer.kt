package tap

/**
 * Tap state read by app.chat.holder.TouchListener (any mode but 0): the time of the last handled
 * tap, whether taps count as enabled while [onTapCompleted] runs, and the action a tap triggers.
 */
abstract class TapDebouncer {
    var lastTouchTime: Long = 0L
    var isEnabled: Boolean = true

    abstract fun onTapCompleted()
}
