package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Loads the profile's activities into [ProfileViewModel.activities] (as loadParticipants does for participants). */
fun ProfileViewModel.initActivities() {
    viewModelScope.launch {
        ActivitiesLoadJob(this@initActivities).execute()
    }
}
