/*
 * Owns one parameter holder per instance and shares date and time formats across all callers, who
 * clone a format before changing its time zone.
 */
package app.analytics

import app.model2.AppUser
import com.google.android.gms.measurement.internal.w1_2
import java.text.SimpleDateFormat
import java.util.Locale

class ParamsBuilder {

    val params: w1_2 = w1_2(12)

    fun addPhoneCountryCode(appUser: AppUser?) {
        // Nothing is added for a null user or for an email that is null or not a whole number;
        // "44" gives 44.
        appUser?.let { loggedInUser ->
            loggedInUser.email?.toIntOrNull()?.let { code ->
                params.i(code, "phoneNumberCountryCode", "phone_number_country_code")
            }
        }
    }

    companion object {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
    }
}
