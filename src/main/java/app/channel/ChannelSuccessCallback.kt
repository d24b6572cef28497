package app.channel

/**
 * Success callback of a channel call that answers with nothing: runs the caller's action.
 */
class ChannelSuccessCallback(private val onSuccess: () -> Unit, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        onSuccess.invoke()
    }
}
