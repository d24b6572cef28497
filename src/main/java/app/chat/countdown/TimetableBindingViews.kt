package app.chat.countdown

import android.view.View
import android.widget.TextView
import app.binding3.MultiLayoutBinding

// The countdown controller reads the timetable binding's views under these names.

/** The timetable block, hidden when the countdown has expired or has nothing to show. */
val MultiLayoutBinding.footer: View get() = timetableLayout

/** The countdown's time text. */
val MultiLayoutBinding.timeView: View get() = countdownTime

/** The countdown's title text. */
val MultiLayoutBinding.titleView: TextView get() = countdownName

/** The timetable content, whose layer-list background takes the countdown or timetable colour. */
val MultiLayoutBinding.secondary: View get() = timetableContent

/** The scroll view of the collapsed time slots. */
val MultiLayoutBinding.extraView: Any get() = timetableCollapsedTimeSlotsScrollView

/** The timetable content layout. */
val MultiLayoutBinding.contentLayout: View get() = timetableContent
