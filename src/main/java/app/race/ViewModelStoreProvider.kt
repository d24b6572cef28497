/*
 * Resolves a lazily created ViewModelStoreOwner and returns either its ViewModelStore or its
 * default CreationExtras, depending on kind.
 */
package app.race

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even kinds supply the owner's ViewModelStore, the others its default CreationExtras.
class ViewModelStoreProvider(
    @JvmField val lazyOwner: Lazy<ViewModelStoreOwner>,
    @JvmField val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (kind) {
        // Only even kinds from 0 to 28 return the store. Kind 3, kind 30 and any negative kind
        // return extras, or CreationExtras.Empty if the owner has no default factory.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            lazyOwner.value.viewModelStore
        else -> {
            (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
