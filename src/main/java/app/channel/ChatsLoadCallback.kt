/*
 * Turns the results of channel requests into values for onResult, with caseIndex choosing the
 * behaviour. Failures become a CloseChannelError through ChannelMapper.toChannelError, and a
 * loaded home space becomes a list of channels.
 */
package app.channel

import app.api2.ApiErrorCode
import app.failure.ApiErrorFailure
import app.failure.Failure
import com.garnoro.close.model.transfer.HomeSpace
import com.garvizo.close.channel.sdk.CloseChannelError

// caseIndex 0: access code failure, 1: home space loaded, otherwise: plain failure
class ChatsLoadCallback(
    private val repo: ChannelMapper,
    private val onResult: ((Any?) -> Unit)?,
    private val caseIndex: Int
) : ((Any?) -> Unit) {
    override operator fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val f = arg as Failure
                // Only the show-not-found error from the access-code lookup is reported as a
                // missing code; any other failure keeps its general mapping.
                val err: CloseChannelError = if (f is ApiErrorFailure && f.errorCode === ApiErrorCode.GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND)
                    CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST
                else
                    ChannelMapper.toChannelError(repo, f)
                onResult?.invoke(err)
            }
            1 -> {
                val space = arg as HomeSpace
                val list = space.chats
                val out = ArrayList<Any>()
                for (chat in list) {
                    val show = space.shows.firstOrNull { it.id == chat.showId }
                    // A chat whose showId matches no show in the space is dropped, so the list can
                    // be shorter than space.chats.
                    if (show != null) out.add(ChannelMapper.toChannel(repo, chat, show))
                }
                onResult!!.invoke(out)
            }
            else -> {
                val f = arg as Failure
                val err: CloseChannelError = ChannelMapper.toChannelError(repo, f)
                onResult?.invoke(err)
            }
        }
    }
}
