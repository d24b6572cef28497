package data.gender

import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.Gender

class GenderParser(
    private val moshi: Moshi
) {

    companion object {
        /**
         * Case-insensitive match, so "M" and "m" give the same entry; an unknown or null key gives
         * null.
         */
        fun findGenderByKey(key: String?): Gender? {
            return Gender.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
        }
    }

}
