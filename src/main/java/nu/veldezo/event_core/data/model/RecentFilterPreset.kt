/*
 * Filter preset for recent events. It has no fields, so only a placeholder int is written to the
 * parcel, and the companion exposes a shared recent instance.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.ModelCreator

class RecentFilterPreset : EventFilterPreset(R.string.event_filter_preset_title_recent) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) // dummy value to write
    }

    companion object {

        @JvmField
        val recent = RecentFilterPreset()

        @JvmField
        val CREATOR = ModelCreator(5)
    }
}
