/*
 * Fills the countdown views of a participant detail fragment from a duration split into
 * components. The whole days go into daysLeft with a plural unit label, and what remains after
 * subtracting those days is formatted into timeLeft.
 */
package participantdetail

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import datetime.DateUtils
import java.time.Duration

class DaysLeftUpdater(
  @JvmField val fragment: ParticipantDetailBeforeFragment,
  @JvmField val duration: Duration
) : Function5<Long, Int, Int, Int, Int, Unit> {

  override fun invoke(days: Long, hours: Int, minutes: Int, seconds: Int, millis: Int) {
    fragment.binding.daysLeft.text = days.toString()
    fragment.binding.daysUnit.text = fragment.resources.getQuantityString(R.plurals.general_unit_days, days.toInt())
    val remaining = duration.minusDays(days)
    fragment.binding.timeLeft.text = DateUtils.formatDuration(remaining, false, false, null, 22)
  }
}
