/*
 * Applies one observed value to the onboarding name screen, and mode chooses the effect. Mode 0
 * treats the value as a loading flag that toggles the loader and the buttons. Mode 1 enables or
 * disables the start button, and any other mode writes the text into the view model's saved state.
 */
package app.onboarding

import android.view.View
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment

class OnboardingNameObserver(
    val fragment: OnboardingAnonymousNameFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val loading = value as Boolean
                val loader: View = fragment.binding.loader
                loader.visibility = if (loading) View.VISIBLE else View.GONE
                val startButton: View = fragment.binding.startButton
                // While loading, the buttons become INVISIBLE rather than GONE, so they keep their
                // place in the layout.
                startButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
                val registerButton: View = fragment.binding.registerButton
                registerButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
            1 -> {
                val enabled = value as Boolean
                fragment.binding.startButton.isEnabled = enabled
            }
            else -> {
                val text = value as String
                // Writing "name" feeds the saved-state flow that the view model reads the name
                // from.
                fragment.viewModel.handle["name"] = text
            }
        }
    }
}
