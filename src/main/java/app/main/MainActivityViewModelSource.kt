package app.main

import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Lambda (Function0) que fornece dados de ViewModel da MainActivity
 *
 * invoke retorna:
 *   0, 3 → defaultViewModelProviderFactory
 *   1, 4 → viewModelStore
 *   outros → defaultViewModelCreationExtras
 */
class MainActivityViewModelSource(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 3 give the same value, as do 1 and 4; kind 2 and any unknown kind fall
            // back to the creation extras, so no kind throws.
            0, 3 -> activity.defaultViewModelProviderFactory
            1, 4 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
