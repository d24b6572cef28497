/*
 * Looks up the public image stored for one image key in the caller's context, then hands what it
 * found to the channel actions on the main dispatcher.
 */
package app.chat5


import app.model2.ImageKey
import app.channel.ChannelActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadImageContinuation(
    private val imageRepository: ImageRepository,
    private val imageKey: ImageKey,
    private val channelActions: ChannelActions
) {
    suspend operator fun invoke() {
        val publicImage = imageRepository.publicImageDao.findByImageKey(imageKey)
        withContext(Dispatchers.Main) {
            channelActions.invoke(publicImage)
        }
    }
}
