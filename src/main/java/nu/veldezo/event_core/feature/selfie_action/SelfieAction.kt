/*
 * Lists the three actions of the selfie sheet, each pairing an icon drawable with a title string;
 * values() hands them to the sheet in this declared order.
 */
package nu.veldezo.event_core.feature.selfie_action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class SelfieAction(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    SHARE(
        R.drawable.ic_participants,
        R.string.selfie_action_share
    ),
    REMOVE(
        R.drawable.ic_trash,
        R.string.selfie_action_remove
    ),
    NEW(
        R.drawable.ic_camera,
        R.string.selfie_action_new_selfie
    )
}
