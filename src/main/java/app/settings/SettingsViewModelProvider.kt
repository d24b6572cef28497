/*
 * Returns, by kind, the host activity's ViewModelStore, its default creation extras, its default
 * factory, or the fragment itself. requireActivity throws if the fragment is detached.
 */
package app.settings

import nu.veldezo.event_core.feature.settings.SettingsFragment

public class SettingsViewModelProvider(
    val fragment: SettingsFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
