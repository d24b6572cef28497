/*
 * Lists the appearance choices, each pairing a string resource for its label with the AppCompat
 * night-mode constant it applies.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class AppAppearance(
    @StringRes val nameRes: Int,
    @AppCompatDelegate.NightMode val setting: Int
) {
    /**
     * Follows the device's own dark-mode setting.
     */
    SYSTEM(R.string.settings_appearance_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    DARK(R.string.settings_appearance_dark, AppCompatDelegate.MODE_NIGHT_YES),
    LIGHT(R.string.settings_appearance_light, AppCompatDelegate.MODE_NIGHT_NO)
}
