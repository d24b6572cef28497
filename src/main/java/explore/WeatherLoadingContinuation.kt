package explore

import kotlinx.coroutines.delay
import app.result.dataOrNull

internal suspend fun ExploreViewModel.runWeatherLoading() {
        // Load the current event
        loadEvent()

        // Only continue when a profile is returned
        if (profileRepository.updateNewsletter(true).dataOrNull() == null) return

        // Update the settings
        loadSettings()
        // Raised only after a profile came back and settings loaded, then cleared two seconds
        // later.
        mutableIsLoading.value = true
        delay(2_000)
        mutableIsLoading.value = false
}
