/*
 * Pairs the Speed and Pace line-graph choices with string resource ids, exposed through
 * getStringRes for their labels.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class RaceReplayLineGraphOptions(@StringRes private val stringRes: Int) {
    Speed(R.string.unit_speed_km),
    Pace(R.string.participant_detail_statistics_pace);

    fun getStringRes() = stringRes
}
