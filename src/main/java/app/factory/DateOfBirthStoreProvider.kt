package app.factory

import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

internal class DateOfBirthStoreProvider(
    private val kind: Int,
    private val fragment: SettingsEditProfileDateOfBirthFragment,
) : () -> Any {
    /**
     * Kinds 0 to 2 scope to the Activity, so fragments share the ViewModel; any other kind uses
     * the edit profile back stack entry, which throws if that entry is not on the stack.
     */
    override fun invoke(): Any {
        // The kind selects whether this emits the Activity's ViewModelStore,
        // default creation extras, default provider factory, or a NavBackStackEntry.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.findNavController().getBackStackEntry(R.id.editProfile)
        }
    }
}
