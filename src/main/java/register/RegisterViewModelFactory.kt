/*
 * A no-argument function whose result depends on index: 0 fetches Analytics from the fragment's
 * Koin container, and any other index builds a ViewModelOwner around the host activity.
 */
package register

import analytics2.Analytics
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner

class RegisterViewModelFactory(
    val fragment: VeldezoRegisterFragment,
    val index: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> {
            fragment.getKoin().get<Analytics>(Analytics::class, null, null)
        }
        else -> {
            val fragment = fragment
            // requireActivity throws if the fragment is not attached.
            ViewModelOwner(fragment.requireActivity(), fragment.requireActivity())
        }
    }
}
