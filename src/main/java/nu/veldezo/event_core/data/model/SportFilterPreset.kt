/*
 * Filter preset keyed by a Sport. Equality comes from the data class and compares the sport.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.ModelCreator

data class SportFilterPreset(val sport: Sport) :
    EventFilterPreset(R.string.event_filter_preset_title_sport) {
    /**
     * Shortens the generated form to "Sport(sport=…)".
     */
    override fun toString(): String = "Sport(sport=$sport)"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the sport's name string is written, so reading the parcel back must turn that
        // string into a Sport.
        dest.writeString(sport.name)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(6)
    }
}
