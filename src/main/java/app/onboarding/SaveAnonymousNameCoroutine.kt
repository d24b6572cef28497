package app.onboarding

import app.result.dataOrNull
import app.util.ColorResolver
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart

public class SaveAnonymousNameCoroutine(
  private val viewModel: OnboardingAnonymousNameViewModel,
  private val onComplete: OnboardingStepAction,
) {

  public suspend fun run() {
    viewModel.showLoading()
    val h = viewModel.nameState
    // The name is read from the flow, and the "onboarded" step is set in the same sync.
    val attributes = mapOf(
        "first_name" to h.value,
        "onboarded" to OnboardingPart.First,
        // The role picked in the onboarding's first step goes with them, when one was picked.
        *listOfNotNull(AppPreferences.selectedRole?.let { "role" to it }).toTypedArray(),
    )
    val result = viewModel.settingsRepository.sync(attributes)
    // The name is saved locally and onComplete runs only when sync returns data; on failure
    // neither happens.
    if ((dataOrNull(result) as EventSettings?) != null) {
        // Reads the flow again, so a name changed during the sync is the one stored.
        val value = h.value
        val editor = AppPreferences.defaultPreferences.edit()
        ColorResolver.put(editor, "anonymous_name" to value)
        editor.apply()
        onComplete.invoke()
    }
    // Reached on success and on empty result, but not if sync throws, so loading would stay on.
    viewModel.hideLoading()
  }
}
