package timetable

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the timetable screen, as put by ProgramBottomSheetToTimetableAction: the race
 * whose timetable is shown.
 */
data class TimetableArgs(val raceId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableArgs {
            bundle.classLoader = TimetableArgs::class.java.classLoader
            // The race id is a required argument: without it there is no timetable to show.
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            return TimetableArgs(bundle.getLong("raceId"))
        }
    }
}
