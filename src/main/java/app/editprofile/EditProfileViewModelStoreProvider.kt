/*
 * Reads either the viewModelStore or the default creation extras from a lazily resolved
 * NavBackStackEntry, with `kind` choosing which. Even kinds from 0 to 28 return the store. Odd
 * kinds up to 27, and every kind outside 0 to 28, return the extras: for example, 6 gives the
 * store, while 7 or 42 gives the extras. The entry is resolved on the first invoke through
 * Lazy.value and is then shared by every instance built with the same Lazy.
 */
package app.editprofile

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class EditProfileViewModelStoreProvider(
    val viewModel: Lazy<NavBackStackEntry>,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Reading viewModel.value only here, not in the constructor, delays resolving the back stack
     * entry until a store or extras value is first needed.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> viewModel.value.viewModelStore
            1 -> viewModel.value.defaultViewModelCreationExtras
            2 -> viewModel.value.viewModelStore
            3 -> viewModel.value.defaultViewModelCreationExtras
            4 -> viewModel.value.viewModelStore
            5 -> viewModel.value.defaultViewModelCreationExtras
            6 -> viewModel.value.viewModelStore
            7 -> viewModel.value.defaultViewModelCreationExtras
            8 -> viewModel.value.viewModelStore
            9 -> viewModel.value.defaultViewModelCreationExtras
            10 -> viewModel.value.viewModelStore
            11 -> viewModel.value.defaultViewModelCreationExtras
            12 -> viewModel.value.viewModelStore
            13 -> viewModel.value.defaultViewModelCreationExtras
            14 -> viewModel.value.viewModelStore
            15 -> viewModel.value.defaultViewModelCreationExtras
            16 -> viewModel.value.viewModelStore
            17 -> viewModel.value.defaultViewModelCreationExtras
            18 -> viewModel.value.viewModelStore
            19 -> viewModel.value.defaultViewModelCreationExtras
            20 -> viewModel.value.viewModelStore
            21 -> viewModel.value.defaultViewModelCreationExtras
            22 -> viewModel.value.viewModelStore
            23 -> viewModel.value.defaultViewModelCreationExtras
            24 -> viewModel.value.viewModelStore
            25 -> viewModel.value.defaultViewModelCreationExtras
            26 -> viewModel.value.viewModelStore
            27 -> viewModel.value.defaultViewModelCreationExtras
            // 28 is the last kind listed. Any larger or negative kind falls to the else branch and
            // gets the creation extras.
            28 -> viewModel.value.viewModelStore
            else -> viewModel.value.defaultViewModelCreationExtras
        }
    }
}
