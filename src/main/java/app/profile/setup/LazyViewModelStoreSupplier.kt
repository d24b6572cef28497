package app.profile.setup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Any kind outside 0..28, and any odd kind, falls through to the creation extras branch.
 */
class LazyViewModelStoreSupplier(
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : Function0<Any?> {

    // Even kinds up to 28 supply the view model store, every other kind the creation extras.
    override fun invoke(): Any? =
        if (kind in 0..28 && kind % 2 == 0) owner.value.viewModelStore
        else (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
