package app.onboarding

import androidx.camera.camera2.internal.B_2
import androidx.lifecycle.SavedStateHandle
import app.flow.MappedFlow
import app.flow.MutableNameFlow
import app.flow.ReadOnlyStateFlow
import app.flow.StateFlowFactory
import app.repository.SettingsRepository
import app.settings2.AppPreferences
import app.viewmodel.BaseViewModel
import androidx.lifecycle.asLiveData

public class OnboardingAnonymousNameViewModel(
  public val handle: SavedStateHandle,
  public val settingsRepository: SettingsRepository,
) : BaseViewModel() {
  public val nameState: ReadOnlyStateFlow

  public val nameFlow: B_2

  init {
    // An absent or null stored name becomes an empty string.
    val storedName = AppPreferences.defaultPreferences.getString("anonymous_name", "") ?: ""
    // Reuses the saved-state flow for "name", seeding it with the stored anonymous name.
    val flows = handle.d
    var flow = flows["name"]
    if (flow == null) {
      val regular = handle.a
      // An existing saved-state value wins over the stored name, so a restored value is not
      // overwritten.
      if (!regular.containsKey("name")) {
        regular["name"] = storedName
      }
      flow = StateFlowFactory.create(regular["name"])
      flows["name"] = flow
      flows["name"] = flow
    }
    nameState = ReadOnlyStateFlow(flow as MutableNameFlow)
    // nameFlow is derived from nameState, so it must be built after nameState is assigned.
    nameFlow = (MappedFlow(nameState, this, 3)).asLiveData()
  }
}
