package profilesetup

import androidx.activity.OnBackPressedCallback

/**
 * Registered by the setup host with only an enabled flag: while enabled it takes the system back
 * press and does nothing, so the wizard is left through its own buttons only.
 */
class ProfileSetupBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
