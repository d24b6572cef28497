/*
 * Sends the live_tracking_updates switch value and raises label until 200 ms after the call. When
 * unique_identifier is stored, a flat map goes to settingsRepository.updateSettings. Otherwise,
 * and only if backup is enabled, the value is wrapped in an event_settings map for
 * profileRepository.fetchProfileWithSettings.
 */
package app.settings

import kotlinx.coroutines.delay
import app.settings2.AppPreferences

suspend fun liveTrackingSyncJob(viewModel: AuthInterceptor, isChecked: Boolean) {
    viewModel.label.value = true
    if (AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null) {
        val map = mapOf(Pair("live_tracking_updates", isChecked))
        AuthInterceptor.applyResult(
            viewModel,
            viewModel.settingsRepository.updateSettings(map)
        )
    } else if (AppPreferences.isBackupEnabled()) {
        val profileRepository = viewModel.profileRepository
        val map = LinkedHashMap<String, Boolean>()
        map.put("live_tracking_updates", isChecked);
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
    // The pause and reset also happen when no request was made.
    delay(200)
    viewModel.label.value = false
}
