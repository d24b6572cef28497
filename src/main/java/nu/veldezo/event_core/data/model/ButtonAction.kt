/*
 * Maps each button action name from JSON to the navigation it triggers, holding either a global
 * navigation action or null.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json

enum class ButtonAction(val directions: NavDirections?) {
    @Json(name = "selfie")
    SELFIE(ActionOnlyNavDirections(R.id.action_global_selfie)),

    @Json(name = "live_tracking")
    LIVE_TRACKING(ActionOnlyNavDirections(R.id.action_global_tracking)),

    @Json(name = "ranking")
    RANKING(ActionOnlyNavDirections(R.id.action_global_ranking_list)),

    /**
     * Has no navigation target, so callers reading directions must handle null.
     */
    @Json(name = "registration")
    REGISTRATION(null),
}
