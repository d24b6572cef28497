/*
 * Sets the phone number and the email state on the cached app user, then runs
 * ChannelSetupCoroutine with that user on the IO dispatcher. With no cached user it runs
 * UserMissingCoroutine with the failure callback instead, so the setup is never reached.
 */
package app.channel

import app.dispatch2.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import event.model.PermissionState as EmailState
import playcore.internal.IoDispatcherHolder

class UpdateChatSettingsCoroutine(val mapper: ChannelMapper,
                                  val sms: String,
                                  val email: Boolean,
                                  val onSuccess: (Any?) -> Unit,
                                  val onFailure: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mapper.appUserService.cachedAppUser?.apply{
            phoneNumber = sms
            // The class label makes this read the coroutine's own flag inside apply: true stores
            // YES and false stores NO.
            if (this@UpdateChatSettingsCoroutine.email) {
                emailState = EmailState.YES
            } else {
                emailState = EmailState.NO
            }
            CoroutineLauncher.withContext(IoDispatcherHolder.io, ChannelSetupCoroutine(mapper, this, onSuccess, onFailure))
        } ?: run {
            CoroutineLauncher.withContext(IoDispatcherHolder.io, UserMissingCoroutine(onFailure))
        }
    }
}
