/*
 * Supplies, on demand, either the view model store or the default creation extras of a lazily
 * resolved ViewModelStoreOwner, picking which by the id fixed at construction. It is typed as a
 * no-argument function returning Any, so two instances with different ids can act as the store
 * producer and the extras producer that view model lookup asks for. The owner is resolved through
 * Lazy.value only when invoke runs, so it need not be available when this object is built.
 */
package app.settings.appearance

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// even ids give the owner's view model store, odd ids its default creation extras
class AppearanceViewModelOwnerLambda(val owner:Lazy<ViewModelStoreOwner>, val id:Int):Function0<Any> {
    /**
     * Ids 0 to 28 alternate: even ids return viewModelStore and odd ids return creation extras.
     * Every other id, such as 29, 30 or -1, falls to the else branch and returns extras. For
     * example, id 4 yields the store and id 30 yields extras. Each call reads owner.value and
     * queries it again, and nothing is kept here between calls.
     */
    override fun invoke():Any=when(id) {
        0->(owner.value as ViewModelStoreOwner).viewModelStore
        // An owner that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty rather than failing.
        1->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        2->(owner.value as ViewModelStoreOwner).viewModelStore
        3->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        4->(owner.value as ViewModelStoreOwner).viewModelStore
        5->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        6->(owner.value as ViewModelStoreOwner).viewModelStore
        7->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        8->(owner.value as ViewModelStoreOwner).viewModelStore
        9->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        10->(owner.value as ViewModelStoreOwner).viewModelStore
        11->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        12->(owner.value as ViewModelStoreOwner).viewModelStore
        13->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        14->(owner.value as ViewModelStoreOwner).viewModelStore
        15->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        16->(owner.value as ViewModelStoreOwner).viewModelStore
        17->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        18->(owner.value as ViewModelStoreOwner).viewModelStore
        19->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        20->(owner.value as ViewModelStoreOwner).viewModelStore
        21->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        22->(owner.value as ViewModelStoreOwner).viewModelStore
        23->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        24->(owner.value as ViewModelStoreOwner).viewModelStore
        25->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        26-> (owner.value as ViewModelStoreOwner).viewModelStore
        27->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
        28->(owner.value as ViewModelStoreOwner).viewModelStore
        else->(owner.value as ViewModelStoreOwner).run{(this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?:CreationExtras.Empty}
    }
}
