/*
 * Routes the results of an image-metadata request into ChatViewModel as a two-argument callback,
 * with caseId choosing the reaction: 0 forwards a Failure to failureCallback, 1 caches the
 * metadata and updates the header, and any other id caches it, updates the cover and rebuilds the
 * chat items.
 */
package app.chat


import app.model2.ImageKey
internal class ChatImageCallback(
    private val viewModel: ChatViewModel,
    private val caseId: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(imageKey: Any?, value: Any?) {
        when (caseId) {
            0 ->
            {
                imageKey as ImageKey
                value as app.failure.Failure

                viewModel.failureCallback(value)
            }
            1 ->
            {
                imageKey as ImageKey
                value as app.model2.ImageMeta?

                if (value != null) {
                    viewModel.imageMetaMap[imageKey] = value
                }
                viewModel.updateShowHeader()
            }
            else ->
            {
                imageKey as ImageKey
                value as app.model2.ImageMeta?

                if (value != null) {
                    viewModel.imageMetaMap[imageKey] = value
                }
                viewModel.updateShowCover()
                viewModel.refreshChatItems()
            }
        }
    }
}
