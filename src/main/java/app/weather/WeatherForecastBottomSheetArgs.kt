/*
 * Holds the forecast bottom sheet's navigation arguments and rebuilds them from a Bundle. "day" is
 * required and must be non-null, while "isNow" is optional and defaults to false.
 */
package app.weather

import android.os.Bundle
import androidx.navigation.NavArgs

data class WeatherForecastBottomSheetArgs(
    val day: String,
    val isNow: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeatherForecastBottomSheetArgs {
            // Setting the class loader before reading lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = WeatherForecastBottomSheetArgs::class.java.classLoader
            val __day: String
            if (bundle.containsKey("day")) {
                // A key that is present but holds null throws here, with a message different from
                // the one for a missing key below.
                __day = bundle.getString("day") ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
            }
            var __isNow : Boolean
            if (bundle.containsKey("isNow")) {
                __isNow = bundle.getBoolean("isNow")
            } else {
                __isNow = false
            }
            return WeatherForecastBottomSheetArgs(__day, __isNow)
        }
    }

}
