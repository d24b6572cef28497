/*
 * Observes participant detail data for the screen shown before the start, with the type code
 * choosing the role. For any code but 0, each non-null participant starts a countdown LiveData
 * driven by CountdownTickerCoroutine and observes it with a type 0 instance. That instance splits
 * each non-null remaining Duration into components and hands them to DaysLeftUpdater.
 */
package participantdetail

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import participant.detail.CountdownTickerCoroutine
import kotlin.time.toKotlinDuration
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext

// type 0 observes the remaining duration, any other type observes the participant.
class ParticipantDetailBeforeObserver(
  @JvmField val fragment: ParticipantDetailBeforeFragment,
  @JvmField val type: Int
) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    when (type) {
      0 -> {
        if (value != null) {
          val duration = value as Duration
          duration.toKotlinDuration().toComponents(DaysLeftUpdater(fragment, duration))
        }
      }
      else -> {
        if (value != null) {
          value as Participant
          val viewModel = fragment.viewModel
          val countdown = liveData(EmptyCoroutineContext, block = CountdownTickerCoroutine(viewModel))
          // The observation is tied to viewLifecycleOwner, so updates stop when the fragment's
          // view is destroyed.
          countdown.observe(fragment.viewLifecycleOwner, ParticipantDetailBeforeObserver(fragment, 0))
        }
      }
    }
  }
}
