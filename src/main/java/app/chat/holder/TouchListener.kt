/*
 * Handles touches in one of two roles chosen by mode. On a web widget it puts the host activity's
 * window into pan mode. Otherwise it times successive finger lifts for a TapDebouncer.
 */
package app.chat.holder


import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import tap.TapDebouncer

/**
 * mode 0 treats target as a WebWidgetViewHolder, any other value as a TapDebouncer; a wrong target
 * type throws on cast.
 */
class TouchListener(
    val mode: Int,
    val target: Any
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {

        when (mode) {

            0 -> {
                val holder = target as WebWidgetViewHolder
                val chatScreen = holder.adapter

                val activity = chatScreen?.activity
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    }
                }

            }

            // TAP DEBOUNCER
            else -> {
                val debouncer = target as TapDebouncer
                when (motionEvent!!.action) {

                    MotionEvent.ACTION_UP -> {

                        // CALCULATE TOUCH DIFFERENCE
                        val currentTime = System.currentTimeMillis()
                        val timeDifference = currentTime - debouncer.lastTouchTime

                        // CHECK DIFFERENCE
                        val minTime = 0
                        val maxTime = 300
                        // A gap outside 0 to 300 ms disables the debouncer while onTapCompleted
                        // runs. If the last lift was at 1000, a lift at 1200 gives 200 and keeps
                        // it enabled, while a lift at 1500 gives 500 and disables it. A clock
                        // moved backwards gives a negative gap and also disables it.
                        if (!(timeDifference >= minTime && timeDifference <= maxTime)) {
                            debouncer.isEnabled = false
                        }

                        debouncer.onTapCompleted()
                        // The debouncer is re-enabled and timestamped after every lift, so the
                        // next lift is measured from this one.
                        debouncer.isEnabled = true
                        debouncer.lastTouchTime = System.currentTimeMillis()

                    }
                }

            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false
    }

}
