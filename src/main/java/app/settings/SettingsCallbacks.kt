package app.settings

import androidx.lifecycle.viewModelScope

import android.view.View
import android.view.ViewGroup
import app.dispatch2.CoroutineLauncher
import directions.EmailDirections
import handlers.FragmentTask
import insets.InsetsListener
import insets.WindowInsetsData
import nu.veldezo.event_core.feature.settings.SettingsFragment
import result.ActivityOutcome
import result.ResultCallback
import routing.DirectionsNavigator
import status.AppState

/**
 * Kind 0 handles the register result; any other kind handles the log-in result. Insets handling is
 * the same for every kind.
 */
public class SettingsCallbacks(
    val fragment: SettingsFragment,
    val kind: Int,
) : ResultCallback<ActivityOutcome>, InsetsListener {

    /**
     * Only left, right and top margins follow the insets; the bottom margin is left untouched.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // 519: type mask of the insets applied as margins
        val systemInsets = insets.impl.insetsOf(519)
        val content = fragment.binding.content
        val marginLayoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = systemInsets.left
        marginLayoutParams.rightMargin = systemInsets.right
        marginLayoutParams.topMargin = systemInsets.top
        // Reassigning layoutParams is what makes the view pick up the changed margins.
        content.layoutParams = marginLayoutParams
        // Insets are returned unconsumed so other views still receive them.
        return insets
    }

    override fun onResult(result: ActivityOutcome) {
        when (kind) {
            0 -> {
                // -1 is Activity.RESULT_OK
                if (result.resultCode == -1) {
                    // A success result without data, or without an email extra, does nothing.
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
                if (result.resultCode == -1) {
                    val viewModel = fragment.settingsViewModel
                    val callback = FragmentTask(6, fragment)
                    // The log-in follow-up job starts only when the app state reports ready;
                    // otherwise the successful result is dropped.
                    if (AppState.isReady()) {
                        CoroutineLauncher.start(
                            viewModel.viewModelScope,
                            null,
                            null,
                            LoginResultJob(viewModel, callback, null),
                            3
                        )
                    }
                }
            }
        }
    }
}
