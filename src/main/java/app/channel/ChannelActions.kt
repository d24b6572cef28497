/*
 * A one-argument function object whose invoke runs one of three actions, picked by the integer in
 * branch, after casting its four untyped fields to the types that action needs. Branch 0 launches
 * AccessCreateCoroutine on the background dispatcher for the passed chat. Branch 1 writes a string
 * map to the show flow storage of the passed content's chat. Any other value handles an image
 * result: it downloads a public image that has a URL, and otherwise asks the image API for the
 * data of the stored request. The fields are set once by a constructor and read only in invoke, so
 * the argument order must match what the branch casts.
 */
package app.channel


import app.chat.content.ChatContent
import app.dispatch2.AppDispatchers
import app.dispatch2.AppScopes
import app.dispatch2.CoroutineLauncher
import app.image.ImageDataCallback
import app.model2.ImageKey as ImageRequest
import app.model2.Chat
import app.model2.PublicImage
import app.model2.Show
import app.chat5.ImageDownloadCoroutine
import app.chat5.ImageRepository as ImageService
import com.garnoro.close.model.transfer.AccessInfo
import kotlin.jvm.internal.Lambda

// One callback class shared by several call sites; [branch] selects the behaviour.
class ChannelActions : Lambda<Any?>, (Any?) -> Any? {
    /**
     * 0 and 1 have their own paths, and every other value falls through to the image path,
     * including the 9 set by the image constructor.
     */
    val branch: Int
    val state: Any?
    val data: Any?
    val callback: Any?
    val extra: Any?

    constructor(imageRequest: ImageRequest, imageService: ImageService, receiver: ImageReceiver, onResult: Function1<*, *>) : super(1) {
        // Always sets 9 so that invoke takes the else path; the request goes into extra as the
        // fallback used when no usable public image arrives.
        branch = 9
        state = imageService
        data = receiver
        callback = onResult
        extra = imageRequest
    }

    /**
     * Always returns Unit. A field whose type doesn't match what the chosen branch casts it to
     * fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val chat = p1 as Chat
                val onResult = callback as (Any?) -> Unit
                val mapper = state as ChannelMapper
                val accessInfo = data as AccessInfo
                val show = extra as Show
                CoroutineLauncher.launch(
                    AppScopes,
                    AppDispatchers.background,
                    block = AccessCreateCoroutine(mapper, accessInfo, show, chat, onResult)
                )
            }
            1 -> {
                val chatContent = p1 as ChatContent
                val chat = chatContent.chatWithState.chat
                // For branch 1, data holds the property map and extra holds a success callback
                // that takes no arguments.
                val onSuccess = extra as () -> Unit
                val successCallback = ChannelSuccessCallback(onSuccess, 1)
                val mapper = state as ChannelMapper
                // A null callback is replaced by a no-op lambda, so the error callback never holds
                // null.
                val errorCallback = ChatsLoadCallback(mapper, (callback as ((Any?) -> Unit)?) ?: { _: Any? -> }, 2)
                val chatService = mapper.chatService
                chatService.chatApiFacade.setShowFlowStorageValues(chat.id, chat.showId, data as Map<String, String>, successCallback, errorCallback)
            }
            else -> {
                val publicImage = p1 as PublicImage?
                val receiver = data as ImageReceiver
                val onResult = callback as (Any?) -> Unit
                val imageService = state as ImageService
                // A null image, or one whose URL has length 0, goes to getImageData with the
                // request kept in extra.
                if (publicImage != null && publicImage.url.length > 0) {
                    CoroutineLauncher.launch(
                        AppScopes,
                        AppDispatchers.background,
                        block = ImageDownloadCoroutine(publicImage, receiver, onResult)
                    )
                } else {
                    val imageDataCallback = ImageDataCallback(24, receiver)
                    imageService.imageApiFacade.getImageData(extra as ImageRequest, imageDataCallback, onResult)
                }
            }
        }
        return Unit
    }

    /**
     * The parameter order is state, data, extra, callback. storeChannelProperties resolves to this
     * overload because its third argument is a function with no parameters, which puts the success
     * callback into extra, as branch 1 expects.
     */
    constructor(state: Any?, data: Any?, extra: Any?, callback: Any?, branch: Int) : super(1) {
        this.branch = branch
        this.state = state
        this.data = data
        this.extra = extra
        this.callback = callback
    }

    /**
     * Sets the same fields, but callback comes before extra; a one-argument function in third
     * place selects this overload.
     */
    constructor(state: Any?, data: Any?, callback: Function1<*, *>?, extra: Any?, branch: Int) : super(1) {
        this.branch = branch
        this.state = state
        this.data = data
        this.callback = callback
        this.extra = extra
    }
}
