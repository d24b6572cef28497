/*
 * Shortcut entry read from JSON through a generated adapter, whose type string picks the
 * navigation target shown when the shortcut is opened.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.JsonClass
import app.nav.ShortcutDetailBottomSheetAction

@JsonClass(generateAdapter = true)
data class ListShortcut(
    val id: Long,
    val icon: Icon?,
    val type: String,
    val title: String?,
    val subtitle: String?,
    val url: String?
) {

    /**
     * Matching on type is exact and case-sensitive. Only "custom" carries the id into its
     * destination. Any other unlisted type returns null, so callers must handle a shortcut that
     * goes nowhere.
     */
    fun toNavDirections(): NavDirections? {
        return when (type) {
            "custom" -> ShortcutDetailBottomSheetAction(id)
            "selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)
            "program" -> ActionOnlyNavDirections(R.id.action_global_programBottomSheetFragment)
            "contact" -> ActionOnlyNavDirections(R.id.action_global_contactBottomSheetFragment)
            else -> null
        }
    }
}
