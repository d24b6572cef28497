package app.timeline2

/**
 * Shows the countdown parts on a counter row: days, then hours, minutes and seconds with two digits.
 */
class TimerTextUpdate(private val timeline: TimelineViewModel) : (Long, Int, Int, Int, Int) -> Unit {
    override fun invoke(days: Long, hours: Int, minutes: Int, seconds: Int, nanoseconds: Int) {
        val binding = timeline.binding
        (binding.secondView as android.widget.TextView).text = days.toString()
        (binding.thirdView as android.widget.TextView).text = "%02d".format(hours)
        (binding.fourthView as android.widget.TextView).text = "%02d".format(minutes)
        (binding.fifthView as android.widget.TextView).text = "%02d".format(seconds)
    }
}
