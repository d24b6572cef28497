package app.savedevents

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/** From the saved events to the main screen, where the empty state's button also leads. */
class SavedEventsDirections : NavDirections by ActionOnlyNavDirections(R.id.main_fragment)
