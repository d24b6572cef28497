package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.repository.SettingsRepository
import app.settings2.AppPreferences
import app.viewmodel.BaseViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

public class OnboardingAnonymousNameViewModel(
  public val handle: SavedStateHandle,
  public val settingsRepository: SettingsRepository,
) : BaseViewModel() {
  public val nameState: StateFlow<String>

  // Whether the start button is enabled: a name has been entered
  public val nameFlow: LiveData<Boolean>

  init {
    // An absent or null stored name becomes an empty string.
    val storedName = AppPreferences.defaultPreferences.getString("anonymous_name", "") ?: ""
    // The saved-state flow for "name", seeded with the stored anonymous name; an existing
    // saved-state value wins over the stored name, so a restored value is not overwritten.
    nameState = handle.getStateFlow("name", storedName)
    // nameFlow is derived from nameState, so it must be built after nameState is assigned.
    nameFlow = nameState.map { it.isNotBlank() }.asLiveData()
  }
}
