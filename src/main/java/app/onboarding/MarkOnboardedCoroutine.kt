/*
 * Marks the first onboarding part as done through a settings sync, showing the loader while it
 * runs. The step action is called only when the sync yields settings, and the loader is hidden
 * either way.
 */
package app.onboarding

import app.result.dataOrNull
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart

public class MarkOnboardedCoroutine(
  private val viewModel: OnboardingAnonymousNameViewModel,
  private val onComplete: OnboardingStepAction,
) {

  public suspend fun run() {
    viewModel.showLoading()
    val attributes = mapOf("onboarded" to OnboardingPart.First)
    val result = viewModel.settingsRepository.sync(attributes)
    if ((dataOrNull(result) as EventSettings?) != null) {
        onComplete.invoke()
    }
    viewModel.hideLoading()
  }
}
