/*
 * Handles a click in the GPS popup: the listener built with index 0 does nothing, and any other
 * index stores the time two hours ahead, in epoch milliseconds, under "disabled_gps_popup_time".
 */
package app.main

import android.content.DialogInterface
import androidx.core.content.edit
import app.extensions.putPair
import app.settings2.AppPreferences
import java.time.ZonedDateTime

class GpsPopupClickListener(val index: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> {
            }

            else -> {
                AppPreferences.defaultPreferences.edit {
                    putPair(
                        "disabled_gps_popup_time" to
                            ZonedDateTime.now().plusMinutes(120).toInstant().toEpochMilli()
                    )
                }
            }
        }
    }
}
