/*
 * Handles two callbacks for SettingsFragment: window insets for the content view, and activity
 * results read through resultCode and the extra_email extra. The insets become left, right and top
 * margins on binding.content, leaving the bottom margin unchanged, and they are returned
 * unconsumed. For an OK result that carries an e-mail, every kind opens the e-mail validation
 * screen. Kinds other than 0 also handle an OK result without an e-mail: if a user is logged in,
 * they launch onboardingPartJob in the settings view model's scope.
 */
package app.settings

import androidx.lifecycle.viewModelScope

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import app.nav.EmailValidationAction as EmailDirections
import app.eventfilter.DispatchCallable as FragmentTask
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import nu.veldezo.event_core.feature.settings.SettingsFragment
import androidx.activity.result.ActivityResult as ActivityOutcome
import androidx.activity.result.ActivityResultCallback as ResultCallback
import app.race.ui.ContextUtils as DirectionsNavigator
import app.settings2.AppPreferences

/**
 * kind only selects how onActivityResult behaves; onApplyWindowInsets ignores it.
 */
public class SettingsCallbacks(
    val fragment: SettingsFragment,
    val kind: Int,
) : ResultCallback<ActivityOutcome>, InsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // 519: type mask of the insets applied as margins
        val systemInsets = insets.getInsets(519)
        val content = fragment.binding.content
        val marginLayoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = systemInsets.left
        marginLayoutParams.rightMargin = systemInsets.right
        marginLayoutParams.topMargin = systemInsets.top
        // Assigning layoutParams again requests a layout, which makes the changed margins take
        // effect.
        content.layoutParams = marginLayoutParams
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }

    override fun onActivityResult(result: ActivityOutcome) {
        when (kind) {
            0 -> {
                // -1 is Activity.RESULT_OK
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val email = data.getStringExtra("extra_email")
                        if (email != null) {
                            DirectionsNavigator.navigate(fragment.getPermissionHelper(), EmailDirections(email))
                        }
                    }
                }
            }
            else -> {
                // A sign-in with an unverified address comes back with it: the e-mail validation
                // screen opens, as after a registration (kind 0).
                val email = if (result.resultCode == -1) result.data?.getStringExtra("extra_email") else null
                if (email != null) {
                    DirectionsNavigator.navigate(fragment.getPermissionHelper(), EmailDirections(email))
                    // This return stops an OK result that carries an e-mail from also starting the
                    // onboarding job below.
                    return
                }
                if (result.resultCode == -1) {
                    val viewModel = fragment.settingsViewModel
                    val callback = FragmentTask(6, fragment)
                    // The job starts only if AppPreferences reports a logged-in user; because it
                    // runs in viewModelScope, it is cancelled when the view model is cleared.
                    if (AppPreferences.isLoggedIn()) {
                        viewModel.viewModelScope.launch { onboardingPartJob(viewModel, callback) }
                    }
                }
            }
        }
    }
}
