/*
 * Routes a one-argument call to one of four bodies chosen by case: pass a list item to a cleanup
 * callback, open a ticket or purchases viewer for a chat message, or set a MediatorLiveData value,
 * either only on change or after mapping. Any other case value throws.
 */
package app.compose.lambda

import app.chat.content.ChatMessageContent
import app.featureflags.FeatureFlags
import app.chat.holder.PurchasedItemCollectionViewHolder
import app.dispatch2.FragmentBindingCleanup
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * A one-argument lambda whose body is selected by [case]; [ctx] and [state]
 * hold the values it captured.
 */
class DispatchLambda(
    val case: Int,
    val ctx: Any?,
    val state: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {


    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (case) {
            10 -> {
                // p1 must be a Number; an index outside the list throws from List.get.
                val primaryA = (p1 as Number).toInt()
                val o = (state as List<*>)[primaryA]
                (this.ctx as FragmentBindingCleanup).invoke(o)
            }
            13 -> {
                val i = (p1 as Number).toInt()
                val o = this.ctx as PurchasedItemCollectionViewHolder
                // The flag picks the viewer, and both get the same message and position i.
                val f = (o.extra as FeatureFlags).isEnabled("displayNewFullScreenTicketAndroid")
                val e = state as ChatMessageContent
                if (f) {
                    o.chatAdapter.goToTicketViewer(e.chatMessage, i)
                } else {
                    o.chatAdapter.goToPurchasesViewer(e.chatMessage, i)
                }
                Unit
            }
            25 -> {
                val o = this.ctx as MediatorLiveData<Any?>
                val p = o.value
                val p2 = state as Ref.BooleanRef
                // The flag forces the first set even if equal, then is cleared; afterwards value
                // "a" with p1 "a" is skipped, null to "a" is set.
                if (p2.element || p == null && p1 != null || p != null && p != p1) {
                    p2.element = false
                    o.value = p1
                }
                Unit
            }
            26 -> {
                // The mapped result is assigned every time, even when unchanged.
                val b = (state as (Any?) -> Any?).invoke(p1)
                (this.ctx as MediatorLiveData<Any?>).value = b
                Unit
            }
            // The cases left out of the build (DispatchLambdaLeftOut) do not run here.
            else -> throw UnsupportedOperationException("DispatchLambda case " + case)
        }
    }
}
