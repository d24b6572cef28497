/*
 * Lists settings actions shown as switches, each tied to the string resource id of its title.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class SettingsSwitchAction(@StringRes val titleRes: Int) {
    NEWSLETTER(R.string.settings_newsletter),
    GENERAL_UPDATES(R.string.settings_general_updates),
    LIVE_TRACKING_UPDATES(R.string.settings_live_tracking_updates),
    PRIVATE_ACCOUNT(R.string.settings_private_account),
}
