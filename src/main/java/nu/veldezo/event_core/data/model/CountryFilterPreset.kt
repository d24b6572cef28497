/*
 * Filter preset keyed by a country string. As a data class, two presets with the same country are
 * equal, and the country is the only value written to the parcel.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.ModelCreator

data class CountryFilterPreset(val country: String) :
    EventFilterPreset(R.string.event_filter_preset_title_country) {
    /**
     * Shortens the generated form, e.g. CountryFilterPreset("NL") prints "Country(country=NL)".
     */
    override fun toString(): String = "Country(country=$country)"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(1)
    }
}
