/*
 * Routes one untyped three-argument callback to a handler chosen by an integer kind, casting the
 * receiver and arguments to what that handler needs. Kinds 0 and 2 forward to a lambda or a
 * runnable, kind 5 moves a pager to a participant's page, and kind 6 collapses long text behind a
 * read-more control; any other kind does nothing.
 */
package app.dispatch2

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.chat.holder.MultiActionClickListener
import app.dispatch3.DispatchLambda
import java.lang.Runnable as ReloadAction
import app.tracking.ParticipantPassingInfo
import app.tracking.TrackingMapFragmentArgs
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// Three-argument callback shared by several screens; [kind] picks the handler, [receiver] is what it acts on.
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val receiver: Any?): Function3<Any?, Any?, Any?, Unit> {
    /**
     * Only p1 is read, and p2 and p3 are ignored; a receiver or argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) : Unit {
        when (kind) {
            0 -> {
                (receiver as DispatchLambda)(p1 as Throwable)
            }
            2 -> {
                (receiver as ReloadAction).run()
            }
            5 -> {
                p1 as ViewPager2
                val f = receiver as TrackingMapFragment
                val args = f.locationState.value as TrackingMapFragmentArgs
                val currentList = f.pagerAdapter.currentList
                // A linear search over the adapter's list; for example, a match at the third item
                // gives index 2.
                var index = -1
                var position = 0
                for (item in currentList) {
                    val info = item as ParticipantPassingInfo
                    if (info.participant.id == args.participantId) {
                        index = position
                        break
                    }
                    position += 1
                }
                p1.setCurrentItem(index)
            }
            6 -> {
                val textView = p1 as TextView
                val lineCount = textView.getLineCount()
                // Only text longer than three lines is clamped. The listener receives the uncapped
                // count, for example 7, which is read before setMaxLines runs.
                if (lineCount > 3) {
                    textView.setMaxLines(3)
                    (receiver as EventDetailBottomSheetFragment).binding.readMore.setVisibility(View.VISIBLE)
                    (receiver as EventDetailBottomSheetFragment).binding.readMore.setOnClickListener(
                        MultiActionClickListener(textView, lineCount, receiver as EventDetailBottomSheetFragment)
                    )
                }
            }
        }
    }
}
