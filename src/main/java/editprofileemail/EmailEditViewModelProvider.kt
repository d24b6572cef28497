/*
 * Returns, by argumentId, the host activity's ViewModelStore (0), default creation extras (1) or
 * default factory (2), and otherwise the back-stack entry for R.id.editProfile. Each value is
 * resolved on every invoke, so requireActivity throws unless the fragment is attached.
 */
package editprofileemail

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class EmailEditViewModelProvider(
    val fragment: SettingsEditProfileEmailFragment,
    val argumentId: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        when (argumentId) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.editProfile)
        }
}
