package register

import analytics2.Analytics
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterViewModelFactory(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), rc.Function0<Any?> {
    /**
     * Index 0 looks up Analytics with no qualifier or parameters; any other returns a holder tied
     * to the activity's ViewModel store.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            com.google.common.reflect.d_2.l(fragment).a(null, null, Analytics::class)
        }
        else -> {
            val fragment = fragment
            di.ViewModelStoreHolder(fragment.requireActivity().viewModelStore, fragment.requireActivity())
        }
    }
}
