/*
 * Acts as one function object whose three untyped slots and `kind` code decide what `invoke` does,
 * and each call site must fill the slots with the types its kind casts to. Kind 0 leaves a chat
 * and routes the outcome to callbacks. Kind 12 keeps a MediatorLiveData following whichever
 * LiveData the transform returns. Kinds 26, 27 and the default branch start IO coroutines on
 * GlobalScope with the loaded data and (except 27) hand the data straight to a callback.
 */
package app.channel




import app.chat5.TimetableService as TimetableRepository
import app.ui.compose.ResultCallback
import app.model2.ImageKey
import android.view.ViewTreeObserver
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.garnoro.close.model.transfer.ImageData
import app.chat.content.ChatContent
import app.chat.content.PurchasedItemContent
import app.model2.ImageMeta
import event.model.ImageType
import app.chat5.ImageRepository
import repository.ImageTask
import app.chat5.ShopProductRepository
import repository.ShopProductTask
import app.chat5.LoadTimetableCoroutine as TimetableTask
import app.chat3.PurchasedItemCollectionFull
import app.chat3.PurchasedItemFull
import app.chat3.ShopProductFull as ShopProductComplete
import app.chat3.TimetableFull as TimetableComplete
import app.sort.SortComparator
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.TreeMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// One callback class shared by many call sites; `kind` selects the body that runs.
class ChannelListener(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind 12 listener: first holds the current source, second the transform and third
     * the mediator.
     */
    constructor(transform: (Any?) -> Any?, current: Ref.ObjectRef<Any?>, result: MediatorLiveData<Any?>) :
        this(current, transform, result, 12)

    /**
     * Builds a kind 27 listener: first holds the repository, second the callback and third the
     * key, so the argument order differs from the slot order.
     */
    constructor(repository: ImageRepository, key: ImageKey, callback: (Any?) -> Any?) :
        this(repository, callback, key, 27)

    override fun invoke(it: Any?): Any? {
        // Jobs launched here belong to GlobalScope and are not cancelled with any caller's scope.
        val scope = GlobalScope
        when (kind) {
            0 -> {
                val cw = it as ChatContent
                val chat = cw.chatWithState.chat
                // onSuccess sits in third and onError in second, the reverse of their usual order.
                val onSuccess = third as () -> Unit
                val onError = second as (Throwable) -> Unit
                val repo = first as ChannelMapper
                // The facade's result lambdas are adapted so the success callback drops its
                // argument and the error callback receives the Throwable.
                repo.chatService.chatApiFacade.leaveChat(chat.id, { onSuccess() }, { onError(it) })
                return Unit
            }
            12 -> {
                val current = first as Ref.ObjectRef<Any?>
                val transform = second as (Any?) -> Any?
                val result = third as MediatorLiveData<Any?>
                // The transform may return null, which detaches the mediator from any source.
                val newLiveData = transform(it) as LiveData<Any?>?
                if (current.element !== newLiveData) {
                    (current.element as LiveData<Any?>?)?.let { old -> result.removeSource(old) }
                    // Storing the new source before adding it keeps the identity check above
                    // correct for the next value: if the transform returns A, then A again,
                    // nothing changes; if it returns B, A is removed and B added.
                    current.element = newLiveData
                    if (newLiveData != null) {
                        // Every emission of the current source is copied into the mediator.
                        result.addSource(newLiveData) { value -> result.value = value }
                    }
                }
                return Unit
            }
            26 -> {
                val shopProduct = it as ShopProductComplete
                val repository = first as ShopProductRepository
                val key = second as String
                scope.launch(kotlinx.coroutines.Dispatchers.IO, block = ShopProductTask(shopProduct, repository, key, null))
                (third as (Any?) -> Any?).invoke(shopProduct)
                return Unit
            }
            27 -> {
                // A null payload or null image bytes skip the task and send null to the callback;
                // otherwise the callback goes to ImageTask.
                val data = it as ImageData?
                if (data?.imageData != null) {
                    val repository = first as ImageRepository
                    val key = third as ImageKey
                    val callback = second as (Any?) -> Any?
                    scope.launch(kotlinx.coroutines.Dispatchers.IO, block = ImageTask(repository, key, data, callback, null))
                } else {
                    (second as (Any?) -> Any?).invoke(null)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, 12, 26 and 27 lands here and is treated as a timetable
                // load.
                val timetable = it as TimetableComplete
                val repository = first as TimetableRepository
                val key = second as String
                // As in kind 26, the task is launched and the timetable is handed to the third
                // slot's callback without waiting for it.
                scope.launch(kotlinx.coroutines.Dispatchers.IO, block = TimetableTask(timetable, repository, key))
                (third as (Any?) -> Any?).invoke(timetable)
                return Unit
            }
        }
    }
}
