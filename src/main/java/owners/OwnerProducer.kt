package owners

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the ViewModelStoreOwner a fragment's view models are scoped to, by calling the owner
 * producer it wraps; the fragments hold it in a lazy so the owner is resolved once. [kind] is the
 * number each call site passes; every kind does the same.
 */
class OwnerProducer(@JvmField val kind: Int, private val ownerProducer: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
