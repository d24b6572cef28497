/*
 * Returns either the ViewModelStore or the default CreationExtras of a lazily resolved owner,
 * chosen by index. Each call reads owner.value, so the Lazy is initialized on the first invoke,
 * and its value must be a ViewModelStoreOwner or the cast throws. Even indices 0 to 28 give the
 * store. Odd indices 1 to 27, and any index no branch matches, give the extras.
 */
package app.replay2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreLambda(val owner: Lazy<*>, val index: Int): Function0<Any?>{
/**
 * The return type is non-null Any: every branch yields a store or extras, and the extras branches
 * never give null because they fall back to CreationExtras.Empty.
 */
override fun invoke(): Any {
    // Only the index's position in this table matters; all branches read the same owner, so two
    // indices of the same kind behave identically.
    return when (index) {
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        // Thanks to the safe cast, owners without a default factory also work: the ?. chain gives
        // null for them, and the Elvis operator returns CreationExtras.Empty.
        1 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> (owner.value as ViewModelStoreOwner).viewModelStore
        3 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> (owner.value as ViewModelStoreOwner).viewModelStore
        5 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> (owner.value as ViewModelStoreOwner).viewModelStore
        7 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> (owner.value as ViewModelStoreOwner).viewModelStore
        9 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> (owner.value as ViewModelStoreOwner).viewModelStore
        11 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> (owner.value as ViewModelStoreOwner).viewModelStore
        13 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> (owner.value as ViewModelStoreOwner).viewModelStore
        15 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> (owner.value as ViewModelStoreOwner).viewModelStore
        17 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> (owner.value as ViewModelStoreOwner).viewModelStore
        19 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> (owner.value as ViewModelStoreOwner).viewModelStore
        21 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        22 -> (owner.value as ViewModelStoreOwner).viewModelStore
        23 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        24 -> (owner.value as ViewModelStoreOwner).viewModelStore
        25 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        26 -> (owner.value as ViewModelStoreOwner).viewModelStore
        27 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        28 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
}
