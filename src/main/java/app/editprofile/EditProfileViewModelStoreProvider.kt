package app.editprofile

import kotlin.jvm.internal.Lambda
import nav.BackStackEntry

/**
 * Even kinds return the entry's ViewModelStore, and odd kinds, including every value above 28,
 * return its creation extras.
 */
class EditProfileViewModelStoreProvider(
    val viewModel: Lazy<BackStackEntry>,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // The lazy entry is resolved only here, on first use rather than at construction.
            0 -> viewModel.value.getViewModelStore()
            1 -> viewModel.value.getDefaultViewModelCreationExtras()
            2 -> viewModel.value.getViewModelStore()
            3 -> viewModel.value.getDefaultViewModelCreationExtras()
            4 -> viewModel.value.getViewModelStore()
            5 -> viewModel.value.getDefaultViewModelCreationExtras()
            6 -> viewModel.value.getViewModelStore()
            7 -> viewModel.value.getDefaultViewModelCreationExtras()
            8 -> viewModel.value.getViewModelStore()
            9 -> viewModel.value.getDefaultViewModelCreationExtras()
            10 -> viewModel.value.getViewModelStore()
            11 -> viewModel.value.getDefaultViewModelCreationExtras()
            12 -> viewModel.value.getViewModelStore()
            13 -> viewModel.value.getDefaultViewModelCreationExtras()
            14 -> viewModel.value.getViewModelStore()
            15 -> viewModel.value.getDefaultViewModelCreationExtras()
            16 -> viewModel.value.getViewModelStore()
            17 -> viewModel.value.getDefaultViewModelCreationExtras()
            18 -> viewModel.value.getViewModelStore()
            19 -> viewModel.value.getDefaultViewModelCreationExtras()
            20 -> viewModel.value.getViewModelStore()
            21 -> viewModel.value.getDefaultViewModelCreationExtras()
            22 -> viewModel.value.getViewModelStore()
            23 -> viewModel.value.getDefaultViewModelCreationExtras()
            24 -> viewModel.value.getViewModelStore()
            25 -> viewModel.value.getDefaultViewModelCreationExtras()
            26 -> viewModel.value.getViewModelStore()
            27 -> viewModel.value.getDefaultViewModelCreationExtras()
            28 -> viewModel.value.getViewModelStore()
            else -> viewModel.value.getDefaultViewModelCreationExtras()
        }
    }
}
