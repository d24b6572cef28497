package app.channel

import app.model2.AppUser
import com.garnoro.close.model.transfer.AccessExistingChatInfo
import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import com.garvizo.close.channel.sdk.CloseChannelError

// caseIndex 0: access info received, otherwise: app user received
internal class AccessInfoCallback(
    private val repo: ChannelMapper,
    private val onSuccess: (Any?) -> Unit,
    private val onError: ((Any?) -> Unit)?,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val accessInfo = arg as AccessInfo
                if (accessInfo is AccessNewShowInfo) {
                    val show = accessInfo.show
                    // Case 0 of ChannelActions receives the access info and show so the joined
                    // chat can be stored with them.
                    val onChatJoined = ChannelActions(repo, accessInfo, show, onSuccess, 0)
                    // Case 2 falls into the plain-failure branch, so join errors skip the
                    // not-found code mapping.
                    val onJoinError = ChatsLoadCallback(repo, onError, 2)
                    repo.chatService.addChatAndJoin(show, onChatJoined, onJoinError)
                } else if (accessInfo is AccessExistingChatInfo) {
                    // An existing chat is reported as an error rather than joined again.
                    onError?.invoke(CloseChannelError.CLOSE_CHANNEL_ALREADY_EXISTS)
                } else {
                    onError?.invoke(CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST)
                }
            }
            else -> {
                val appUser = arg as AppUser
                val id = appUser.language
                if (id != null) {
                    // The API token is delivered before the user update runs, so the caller sees
                    // success even if that update later fails.
                    onSuccess.invoke(id)
                    repo.appUserService.updateAppUserRemotely(repo.application, appUser)
                } else {
                    // A user without an API token cannot be reported, so it counts as an SDK
                    // error.
                    onError?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                }
            }
        }
    }
}
