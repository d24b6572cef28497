package register

import analytics2.Analytics
import com.google.common.reflect.d_2
import nu.veldezo.sportid.register.MaterialRegisterFragment
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelOwnerParams
import org.koin.android.ext.android.getKoin

/**
 * Lazy providers for the fragment's dependencies.
 * @param action 0 = analytics, otherwise the view model owner of the hosting activity.
 */
class RegisterFragmentLazy(
    val self: MaterialRegisterFragment,
    val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // Analytics is resolved from the container only when this provider is first
                // invoked.
                return self.getKoin().get<Analytics>(Analytics::class, null, null)
            }

            else -> {
                // The activity's store is used, so the view model is shared with the hosting
                // activity and other fragments in it, not scoped to this fragment.
                val owner = self.requireActivity()
                return ViewModelOwnerParams(owner, owner)
            }
        }
    }
}
