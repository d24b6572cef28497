package app.chat5

import androidx.compose.ui.input.pointer.y_2

/** Hands the number of queued items to [callback]. */
fun updateQueueCount(callback: y_2, count: Int) {
    callback.invoke(count)
}
