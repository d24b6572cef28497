package data.gender

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import countries.CountryFactory
import country.Country
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

@ProvidedTypeConverter
class GenderParser(
    private val moshi: Moshi
) {

    /** A country is stored as its lowercase alpha-2 code, as CountryAdapter writes it to JSON. */
    fun convertCountryToString(country: Country?): String? = country?.alpha2?.lowercase()

    /** The country of a stored alpha-2 code; an unknown code gives null. */
    fun toCountry(value: String?): Country? = value?.let { CountryFactory.create(it) }

    companion object {
        /**
         * Case-insensitive match, so "M" and "m" give the same entry; an unknown or null key gives
         * null.
         */
        fun findGenderByKey(key: String?): Gender? {
            return Gender.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
        }
    }

    /** The gender column holds the gender's key. */
    @TypeConverter
    fun fromGender(gender: Gender?): String? = gender?.key

    /** The country column holds the country as the SportID JSON writes it. */
    @TypeConverter
    fun fromCountry(country: Country?): String? = country?.let { moshi.adapter(Country::class.java).toJson(it) }

    /** The avatar column holds the images as JSON. */
    @TypeConverter
    fun fromImages(images: Images): String = moshi.adapter(Images::class.java).toJson(images)

    /** The date of birth column holds epoch milliseconds. */
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time
}
