/*
 * Sends the general_updates switch value by one of two routes while label is raised. A stored
 * unique_identifier string selects settingsRepository.updateSettings with a flat map. Otherwise,
 * if backup is enabled, profileRepository.fetchProfileWithSettings receives the same value nested
 * under event_settings. Each result goes through applyResult.
 */
package app.settings

import kotlinx.coroutines.delay
import app.settings2.AppPreferences

suspend fun generalUpdatesSyncJob(viewModel: AuthInterceptor, isChecked: Boolean) {
    viewModel.label.value = true
    if (AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null) {
        val map = mapOf(Pair("general_updates", isChecked))
        AuthInterceptor.applyResult(
            viewModel, viewModel.settingsRepository.updateSettings(map)
        )
    } else if (AppPreferences.isBackupEnabled()) {
        val profileRepository = viewModel.profileRepository
        val map = LinkedHashMap<String, Boolean>()
        map.put("general_updates", isChecked);
        AuthInterceptor.applyResult(
            viewModel, profileRepository.fetchProfileWithSettings(
                mapOf(
                    Pair(
                        "event_settings",
                        map
                    )
                )
            )
        )
    }
    // This also runs when neither route applied, so label still goes true and then false after 200
    // ms with nothing sent.
    delay(200)
    viewModel.label.value = false
}
