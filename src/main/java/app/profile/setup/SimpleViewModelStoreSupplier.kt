package app.profile.setup

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy as ConverterLazy

/**
 * Kinds outside 0..4, and odd kinds, get the creation extras; unlike the lazy supplier, no
 * fallback is used here.
 */
class SimpleViewModelStoreSupplier(
    val owner: ConverterLazy<NavBackStackEntry>,
    val kind: Int
) : Function0<Any?> {

    // Kinds 0, 2 and 4 supply the view model store, every other kind the creation extras.
    override fun invoke(): Any? =
        if (kind in 0..4 && kind % 2 == 0) owner.value.viewModelStore
        else owner.value.defaultViewModelCreationExtras
}
